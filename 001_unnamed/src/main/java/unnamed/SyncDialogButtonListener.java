/*
 * Handles a dialog on the sync screen: both the positive and negative buttons dismiss the current
 * dialog, and only the positive one then calls onConfirm.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.sync.SyncActivity;

public class SyncDialogButtonListener
implements DialogInterface.OnClickListener
{
	public SyncDialogButtonListener(final SyncActivity $activity)
	{
		super();
		activity = $activity;
	}
	
	final SyncActivity activity;
	
	public void onClick(DialogInterface dialog, int which)
	{
		switch (which)
		{
			// 取消
			case DialogInterface.BUTTON_NEGATIVE :
			{
				activity.dismissCurrentDialog();
				break;
			}
			case DialogInterface.BUTTON_POSITIVE :
			{
				activity.dismissCurrentDialog();
				activity.onConfirm();
				break;
			}
			// Other button codes, such as neutral, are ignored.
			default :
			{
				break;
			}
		}
	}
}
