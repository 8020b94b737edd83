/*
 * When the inherited task succeeds, asks the card editor to rebuild its card items so they reflect
 * the new data.
 */
package unnamed;

import com.tencent.qqphonebook.ui.profile.PersonalCardEditActivity;

public class ProfileRefreshTask
extends FetchPhotoTask
{

	public ProfileRefreshTask(PersonalCardEditActivity activity)
    {
		this.activity = activity;
    }

    public void onSuccess()
    {
        PersonalCardEditActivity.invokeInitCardItems(activity);
    }

    final PersonalCardEditActivity activity;
}
