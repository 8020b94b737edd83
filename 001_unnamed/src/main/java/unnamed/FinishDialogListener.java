/*
 * Closes the card editor only when the positive button of the dialog it is attached to is pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.profile.PersonalCardEditActivity;

public class FinishDialogListener implements android.content.DialogInterface.OnClickListener
{

	public FinishDialogListener(PersonalCardEditActivity activity)
    {
		this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        // Any other button keeps the activity open.
        if (which == DialogInterface.BUTTON_POSITIVE)
        {
            // Nothing is saved here; finishing simply leaves the editor.
            activity.finish();
        }
    }

    final PersonalCardEditActivity activity;
}
