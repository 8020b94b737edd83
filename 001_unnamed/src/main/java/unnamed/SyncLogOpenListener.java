/*
 * Dialog button handler that dismisses the current dialog on negative or positive. Positive then
 * opens LogActivity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.tencent.qqphonebook.ui.sync.LogActivity;
import com.tencent.qqphonebook.ui.sync.SyncActivity;

public class SyncLogOpenListener
implements DialogInterface.OnClickListener
{
	public SyncLogOpenListener(final SyncActivity $activity)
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
			// 详细日志
			case DialogInterface.BUTTON_POSITIVE :
			{
				activity.dismissCurrentDialog();
				
				final Intent intent = new Intent(activity, LogActivity.class);
				// The launch goes through AppContext.context rather than the activity, and Android
				// requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-Activity
				// context.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				AppContext.context.startActivity(intent);
				break;
			}
			default :
			{
				break;
			}
		}
	}
}
