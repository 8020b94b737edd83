/*
 * Handles the card editor's back button: it closes the activity at once when nothing was edited,
 * and otherwise shows the discard dialog instead of leaving.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.profile.PersonalCardEditActivity;

public class BackClickListener
implements View.OnClickListener
{

	public BackClickListener(PersonalCardEditActivity activity)
    {
		this.activity = activity;
    }

    public void onClick(View view)
    {
        // Both flags must be clear, the activity's modified flag and the field adapter's dirty
        // flag, and a null adapter counts as clean.
        if(!PersonalCardEditActivity.isModified(activity) && (PersonalCardEditActivity.getCardAdapter(activity) == null || !PersonalCardEditActivity.getCardAdapter(activity).isDirty()))
            activity.finish();
        else
            PersonalCardEditActivity.invokeShowDiscardDialog(activity);
    }

    final PersonalCardEditActivity activity;
}
