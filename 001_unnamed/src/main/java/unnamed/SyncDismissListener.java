/*
 * Dismisses the sync screen's current dialog only when the positive button is pressed; a negative
 * or neutral press is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.sync.SyncActivity;

public class SyncDismissListener
implements DialogInterface.OnClickListener
{
	public SyncDismissListener(final SyncActivity $activity)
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
