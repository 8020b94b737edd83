package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.sync.SyncAuthorizationActivity;

/**
 * Closes the authorization screen.
 */
public class FinishClickListener2
implements View.OnClickListener
{
	public FinishClickListener2(final SyncAuthorizationActivity $activity)
	{
		super();
		activity = $activity;
	}
	
	final SyncAuthorizationActivity activity;
	
	public void onClick(View v)
	{
		activity.finish();
	}
}
