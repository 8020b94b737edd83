/*
 * Calls the activity's onConfirm when the positive button is pressed; other buttons do nothing,
 * and the dialog is not dismissed here.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.sync.SyncActivity;

public class SyncRetryDialogListener
implements DialogInterface.OnClickListener
{
	public SyncRetryDialogListener(final SyncActivity $activity)
	{
		super();
		activity = $activity;
	}
	
	final SyncActivity activity;
	
	public void onClick(DialogInterface dialog, int which)
	{
		switch (which)
		{
			case DialogInterface.BUTTON_POSITIVE :
			{
				activity.onConfirm();
			}
			default :
			{
				break;
			}
		}
	}
}
