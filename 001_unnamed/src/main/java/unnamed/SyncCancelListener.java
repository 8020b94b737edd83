/*
 * When a dialog on the sync screen is cancelled, for example by the back key, marks the activity
 * as no longer showing a dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.sync.SyncActivity;

public class SyncCancelListener
implements DialogInterface.OnCancelListener
{
	public SyncCancelListener(final SyncActivity $activity)
	{
		super();
		activity = $activity;
	}
	
	final SyncActivity activity;
	
	public void onCancel(DialogInterface dialog)
	{
		activity.setDialogShowing(activity, false);
	}
}
