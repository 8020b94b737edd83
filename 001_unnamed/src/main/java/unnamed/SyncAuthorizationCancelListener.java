/*
 * Closes the authorization screen on click, without setting a result here.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.sync.SyncAuthorizationActivity;

public class SyncAuthorizationCancelListener
implements View.OnClickListener
{
	public SyncAuthorizationCancelListener(final SyncAuthorizationActivity $activity)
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
