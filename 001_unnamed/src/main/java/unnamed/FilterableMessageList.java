/*
 * Searches message bodies for a lowercased query, storing each item's match start offsets and
 * match length, then sorts the whole list in reverse natural order. filter runs markMatches over
 * every item and counts the items that get a nonzero mark.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.IdType;

import java.util.ArrayList;
import java.util.Collections;

public class FilterableMessageList extends BaseListAdapter implements MatchableList
{
	private int matchCount;

	@Override
	public synchronized void filter(String query)
	{
		int i;
		matchCount = 0;
		i = 0;
		// A null or empty query, or no items, leaves every mark unchanged and matchCount at 0.
		if (query != null && query.length() != 0 && items != null && items.size() != 0)
		{
			query = query.toLowerCase();
			do
			{
				if (i >= items.size())
					break;
				MessageItem messageitem = (MessageItem)getItem(i);
				if (markMatches(messageitem, query) != 0L)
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
	 * Returns the item's date when the query occurs at least once, and 0 otherwise. As a side
	 * effect it rewrites the body with newlines turned into spaces and stores every
	 * non-overlapping start offset; for example, body "abab" and query "ab" give offsets 0 and 2.
	 */
	protected long markMatches(MessageItem messageitem, String query)
	{
		long mark;
		ArrayList startPositions;
		int i;
		startPositions = null;
		i = 0;
		mark = 0L;
		if(messageitem == null)
			return mark;
		messageitem.setStartPos(null);
		messageitem.setMatchLength(0);
		String body = StringUtils.replaceNewlinesWithSpace(StringUtils.nullToEmpty(messageitem.getBody()));
		String normalizedQuery = StringUtils.replaceNewlinesWithSpace(query);
		((SmsMessageItem)messageitem).setBody(body);
		if (body != null)
		{
			String rest = body.toLowerCase();
			// i is the offset of rest within the whole body, so positions refer to the full text
			do
			{
				int j = rest.indexOf(normalizedQuery);
				if (j == -1)
					break;
				if (startPositions == null)
					startPositions = new ArrayList();
				startPositions.add(Integer.valueOf(i + j));
				messageitem.setMatchLength(normalizedQuery.length());
				long date = messageitem.getDate();
				
				mark = date;
				i = i + j + normalizedQuery.length();
				if (j + normalizedQuery.length() < rest.length())
					rest = rest.substring(j + normalizedQuery.length());
				else
					break;
			} while (true);
			messageitem.setStartPos(startPositions);
		}

		messageitem.setMark(mark);
		return mark;
	}

	@Override
	public int getMatchCount()
	{
		return matchCount;
	}

	@Override
	public IdType getIdAt(int position)
	{
		if (items == null)
		{
			return null;
		} else
		{
			return ((MessageItem)items.get(position)).getUniqueId();
		}
	}
}
