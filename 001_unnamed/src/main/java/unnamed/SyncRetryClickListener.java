/*
 * On click, calls prepareRetry and then retrySync on the sync activity, in that order.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.sync.SyncActivity;

public class SyncRetryClickListener
implements View.OnClickListener
{
	public SyncRetryClickListener(final SyncActivity $activity)
	{
		super();
		activity = $activity;
	}
	
	final SyncActivity activity;
	
	public void onClick(View v)
	{
		activity.prepareRetry(activity);
		activity.retrySync(activity);
	}
}
