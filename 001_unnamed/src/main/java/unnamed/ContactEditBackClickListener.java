package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.contact.ContactEditActivity;

/**
 * Back button of the editor's title bar: leaves through the same check as the back key.
 */
public class ContactEditBackClickListener implements View.OnClickListener {

	final ContactEditActivity activity;

	public ContactEditBackClickListener(ContactEditActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		ContactEditActivity.callCheckExit(activity);
	}
}
