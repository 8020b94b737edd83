package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqphonebook.ui.contact.ContactEditActivity;

/**
 * "Add field" menu when the contact already has a note: positions 0 to 4 add an empty phone,
 * email, IM, postal or organization row.
 */
public class ContactEditSecondaryClickListener implements AdapterView.OnItemClickListener {

	final ContactEditActivity activity;

	public ContactEditSecondaryClickListener(ContactEditActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		if (position == 0) {
			ContactEditActivity.getPhoneTagView(activity).addItem("");
		} else if (position == 1) {
			ContactEditActivity.getEmailTagView(activity).addItem("");
		} else if (position == 2) {
			ContactEditActivity.getImTagView(activity).addItem("");
		} else if (position == 3) {
			ContactEditActivity.getPostalTagView(activity).addItem("");
		} else if (position == 4) {
			ContactEditActivity.getOrganizationTagView(activity).addItem("");
		}
	}
}
