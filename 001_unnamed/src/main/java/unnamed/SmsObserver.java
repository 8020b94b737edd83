/*
 * On each change to the observed content, scans the newest SMS inbox messages. It passes the body
 * of the first message containing every keyword to the callback.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

/**
 * 短信监听， 可以添加只接收到包含指定关键字的短信
 * 
 */
public class SmsObserver extends ContentObserver
{

	private String[] keywords;

	private SmsKeywordCallback callback;

	public SmsObserver(Handler handler, String[] keywords)
	{
		super(handler);
		this.keywords = keywords;
	}

	public void setCallback(SmsKeywordCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public void onChange(boolean selfChange)
	{

		// Returning early matters, because with no keywords matchesKeywords would accept any body.
		if (keywords == null || keywords.length <= 0)
			return;

		ContentHelper helper = new ContentHelper(AppContext.context);

		final Uri SMS_INBOX = Uri.parse("content://sms/inbox");
		SafeCursor c = helper.query(SMS_INBOX, new String[] { "_id", "address",
				"read", "body", "date" }, null, null, "_id desc");

		try
		{

			if (c != null && c.getCount() > 0)
			{

				c.moveToFirst();

				// 只检查最近5条
				for (int i = 0; i < c.getCount() && i < 5; i++)
				{

					// Column 3 is body in the projection above, and sorting by _id descending puts
					// the newest rows first.
					String body = c.getString(3);

					if (body != null && matchesKeywords(body))
					{

						// 回调
						if (callback != null)
							callback.onResult(body);
						// Stops at the first match, so each change produces at most one callback.
						break;
					}

					c.moveToNext();
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{

			if (c != null)
			{
				c.close();
			}
		}

		super.onChange(selfChange);
	}

	/**
	 * 判断短信内容是否包含指定的关键字
	 */
	private boolean matchesKeywords(String body)
	{

		for (String keyword : keywords)
		{

			// Every keyword must appear, case-sensitively; for example, keywords {"a","b"} match
			// "ab" but not "a".
			if (!body.contains(keyword))
			{
				return false;
			}
		}

		return true;
	}
}
