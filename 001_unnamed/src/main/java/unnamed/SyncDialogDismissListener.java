/*
 * Dialog button handler that dismisses the sync screen's current dialog for either the positive or
 * the negative button, and does nothing for any other button, such as neutral.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.sync.SyncActivity;

public class SyncDialogDismissListener
implements DialogInterface.OnClickListener
{
	public SyncDialogDismissListener(final SyncActivity $activity)
	{
		super();
		activity = $activity;
	}
	
	final SyncActivity activity;
	
	public void onClick(DialogInterface dialog, int which)
	{
		switch (which)
		{
			case DialogInterface.BUTTON_NEGATIVE :
			{
				activity.dismissCurrentDialog();
				break;
			}
			case DialogInterface.BUTTON_POSITIVE :
			{
				activity.dismissCurrentDialog();
				break;
			}
			default :
			{
				break;
			}
		}
	}
}
