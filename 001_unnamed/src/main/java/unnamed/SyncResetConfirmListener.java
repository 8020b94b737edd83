/*
 * On the positive button, turns sync off, marks the user as not logged in, sets the result and
 * button texts from string resources, then calls resetAccount. Other buttons change nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.sync.SyncActivity;

public class SyncResetConfirmListener
implements DialogInterface.OnClickListener
{
	public SyncResetConfirmListener(final SyncActivity $activity)
	{
		super();
		activity = $activity;
	}
	
	final SyncActivity activity;
	
	public void onClick(DialogInterface dialog, int which)
	{
		// 确认
		if (DialogInterface.BUTTON_POSITIVE == which)
		{
			activity.setSyncEnabled(activity, false);
			activity.setLoggedIn(activity, false);
			activity.setResultText(activity, activity.getString(2131165473));
			activity.setButtonText(activity, activity.getString(2131165480));
			
			activity.resetAccount(activity);
		}
	}
}
