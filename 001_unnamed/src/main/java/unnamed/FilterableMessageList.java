package unnamed;

import com.tencent.qqphonebook.ui.msg.IdType;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Message list that marks search hits in each body and counts them.
 */
public class FilterableMessageList extends BaseListAdapter implements MatchableList
{
	private int matchCount;

	@Override
	public synchronized void filter(String s)
	{
		int i;
		matchCount = 0;
		i = 0;
		// Null or empty query, or no items, leaves matchCount at zero and the order unchanged.
		if (s != null && s.length() != 0 && items != null && items.size() != 0)
		{
			s = s.toLowerCase();
			do
			{
				if (i >= items.size())
					break;
				MessageItem messageitem = (MessageItem)getItem(i);
				if (markMatches(messageitem, s) != 0L)
					matchCount++;
				i++;
			} while (true);
			// The count covers only items that matched; the reverse sort relies on the
			// mark set by markMatches.
			Collections.sort(getItems(), Collections.reverseOrder());
		}
		
		return;
	}
	
	/**
	 * Records every occurrence of the query in the body and returns the item's date as its mark
	 * when at least one hit exists, otherwise 0.
	 */
	protected long markMatches(MessageItem messageitem, String s)
	{
		long l1;
		ArrayList arraylist;
		int i;
		arraylist = null;
		i = 0;
		l1 = 0L;
		if(messageitem == null)
			return l1;
		messageitem.setStartPos(null);
		messageitem.setMatchLength(0);
		String s1 = StringUtils.replaceNewlinesWithSpace(StringUtils.nullToEmpty(messageitem.getBody()));
		String s2 = StringUtils.replaceNewlinesWithSpace(s);
		((SmsMessageItem)messageitem).setBody(s1);
		if (s1 != null)
		{
			String s3 = s1.toLowerCase();
			// i is the offset of s3 within the whole body, so positions refer to the full text
			do
			{
				int j = s3.indexOf(s2);
				if (j == -1)
					break;
				if (arraylist == null)
					arraylist = new ArrayList();
				arraylist.add(Integer.valueOf(i + j));
				messageitem.setMatchLength(s2.length());
				long l2 = messageitem.getDate();
				
				l1 = l2;
				// Example: body "abcab", query "ab": hits at 0, then the rest is "cab" with i = 2,
				// and the next hit is at 2 + 1 = 3.
				i = i + j + s2.length();
				// Stops when the hit ends the text, since substring past the end would leave
				// nothing to search.
				if (j + s2.length() < s3.length())
					s3 = s3.substring(j + s2.length());
				else
					break;
			} while (true);
			messageitem.setStartPos(arraylist);
		}

		messageitem.setMark(l1);
		return l1;
	}

	@Override
	public int getMatchCount()
	{
		return matchCount;
	}

	@Override
	public IdType getIdAt(int i)
	{
		if (items == null)
		{
			return null;
		} else
		{
			return ((MessageItem)items.get(i)).getUniqueId();
		}
	}
}
