package unnamed;

import com.tencent.qqphonebook.ui.contact.ContactEditActivity;

/**
 * Looks up the title of the contact's ringtone off the UI thread; message 0x21 then shows it on
 * the ringtone row (ContactEditHandler).
 */
public class ContactDataRunnable implements Runnable {

	final ContactEditActivity activity;

	public ContactDataRunnable(ContactEditActivity activity) {
		this.activity = activity;
	}

	public void run() {
		String key = ContactEditActivity.getRingtoneKey(activity);
		String title = null;
		if (key != null && key.length() > 0 && !RingtonePlayer.getInstance().isDefaultRing(key)) {
			title = RingtoneList.getRingtoneTitle(activity, key);
		}
		if (title == null) {
			title = activity.getString(com.tencent.qqphonebook.R.string.groups_default_ring);
		}
		ContactEditActivity.setDisplayName(activity, title);
		ContactEditActivity.getHandler(activity).sendEmptyMessage(0x21);
	}
}
