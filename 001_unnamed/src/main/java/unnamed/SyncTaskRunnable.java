/*
 * Background job that stores a non-empty list through KeywordManager.insertStrings, then polls
 * every 100 ms until the sync manager stops running. It then posts 102 so SyncActivityHandler
 * finishes the run; a null or empty list skips only the insert.
 */
package unnamed;

import com.tencent.qqphonebook.ui.sync.SyncActivity;

import java.util.List;

public class SyncTaskRunnable
implements Runnable
{
	public SyncTaskRunnable(final SyncActivity $activity, final List $list)
	{
		super();
		activity = $activity;
		list$ = $list;
	}
	
	final SyncActivity activity;
	
	final List list$;
	
	public void run()
	{
		if (null != list$ && list$.size() > 0)
		{
			final KeywordManager keywordManager = new KeywordManager();
			keywordManager.insertStrings(list$);
		}
		
		while (SyncActivity.getSyncManager(activity).isRunning())
		{
			try
			{
				Thread.sleep(100L);
			}
			catch (InterruptedException e)
			{
				Logger.log("SyncLog", new Object[] { e });
			}
		}
		activity.handler.sendEmptyMessage(102);
	}
}
