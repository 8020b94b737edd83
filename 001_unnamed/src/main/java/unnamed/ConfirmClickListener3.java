package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.contact.ContactEditActivity;

/**
 * Back button of the editor's title bar: leaves through the same check as the back key.
 */
public class ConfirmClickListener3 implements View.OnClickListener {

	final ContactEditActivity activity;

	public ConfirmClickListener3(ContactEditActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		ContactEditActivity.callCheckExit(activity);
	}
}
