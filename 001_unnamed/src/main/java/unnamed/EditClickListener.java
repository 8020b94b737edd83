/*
 * Forwards a click to the card editor's save-signature routine; the clicked view is ignored, so
 * the same listener can serve any button.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.profile.PersonalCardEditActivity;

public class EditClickListener
implements android.view.View.OnClickListener
{

	public EditClickListener(PersonalCardEditActivity activity)
    {
		this.activity = activity;
    }

    public void onClick(View view)
    {
        PersonalCardEditActivity.invokeSaveSignature(activity);
    }

    final PersonalCardEditActivity activity;
}
