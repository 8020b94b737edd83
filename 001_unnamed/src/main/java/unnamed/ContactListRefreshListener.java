package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.contact.ContactEditActivity;

/**
 * Group dialog OK: the group row shows the groups now chosen.
 */
public class ContactListRefreshListener implements DialogInterface.OnClickListener {

	final ContactEditActivity activity;

	public ContactListRefreshListener(ContactEditActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		ContactEditActivity.callRefreshGroupText(activity);
	}
}
