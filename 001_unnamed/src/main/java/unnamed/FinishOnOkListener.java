package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.contact.ContactEditActivity;

/**
 * Discard dialog: OK drops the edits and closes the editor.
 */
public class FinishOnOkListener implements DialogInterface.OnClickListener {

	final ContactEditActivity activity;

	public FinishOnOkListener(ContactEditActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			activity.finish();
		}
	}
}
