/*
 * Worker thread that runs the activity's remote sync check when
 * SyncStatistics.collectRemoteSyncCheck2() returns true. In either case it then posts 103 so the
 * handler calls onPrepared.
 */
package unnamed;

import android.os.Message;

import com.tencent.qqphonebook.ui.sync.SyncActivity;

public class SyncPrepareThread extends Thread {
	public SyncPrepareThread(final SyncActivity $activity)
	{
		super();
		activity = $activity;
	}
	
	final SyncActivity activity;
	
	@Override
	public void run()
	{
		if(SyncStatistics.collectRemoteSyncCheck2()){
			activity.handleRemoteSyncCheck(activity);
		}
		final Message message = Message.obtain();
		message.what = 103;
		activity.handler.sendMessage(message);
	}
}
