package unnamed;

import com.tencent.qqphonebook.ui.contact.ContactEditActivity;

/**
 * New contact for a friend: the friend's profile (phone, name, photo, email, IM, birthday, ...)
 * is merged into the empty entity before the editor is bound.
 */
public class ContactReloadRunnable implements Runnable {

	final ContactEditActivity activity;

	public ContactReloadRunnable(ContactEditActivity activity) {
		this.activity = activity;
	}

	public void run() {
		ContactData profile = new UserInfoStore().getProfile(ContactEditActivity.getFriendId(activity));
		if (profile != null) {
			ContactEditActivity.callMergeEntityData(activity, profile);
		}
		ContactEditActivity.callBindViews(activity);
		ContactEditActivity.callProcessExtraActions(activity);
	}
}
