/*
 * Handles the dialog's buttons. The positive button (which = -1) finishes the dialog and turns on
 * call blocking for its phone number. It updates the matching contact, or inserts a new one with
 * calls and SMS both enabled and kind 0. A toast appears only when the store reports success. Any
 * other button just finishes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.component.qqpimsecure.model.Contact;
import com.tencent.qqphonebook.component.qqpimsecure.ui.activity.DoubleCallDialog;
import com.tencent.qqphonebook.R;

/**
 * 加入黑名单的对话框
 */
public class DoubleCallDialogClickListener implements android.content.DialogInterface.OnClickListener {

	final DoubleCallDialog dialog;

	public DoubleCallDialogClickListener(DoubleCallDialog a) {
		dialog = a;
	}

	public void onClick(DialogInterface dialoginterface, int i) {
		if (i == -1) {
			boolean success = true;
			dialog.finish();
			Contact contact = DoubleCallDialog.getCallHelper(dialog)
					.findContact(DoubleCallDialog.getPhoneNumber(dialog));
			if (contact != null) {
				Logger.info("DoubleCallDialog",
						"onCreate|update an existing balck-contact !!");
				contact.enableForCalling = true;
				// Only enableForCalling changes on an existing contact; its other flags are kept
				// as they were.
				success = DoubleCallDialog.getCallHelper(dialog).updateContact(
						contact);
			} else {
				Logger.info("DoubleCallDialog",
						"onCreate|insert a new balck-contact !!");
				contact = new Contact();
				contact.phonenum = DoubleCallDialog.getPhoneNumber(dialog);
				contact.kind = 0;
				contact.enableForCalling = true;
				contact.enableForSMS = true;
				// Insertion counts as success only when insertContact returns a value greater than
				// zero.
				success = DoubleCallDialog.getCallHelper(dialog).insertContact(
						contact) > 0L;
			}
			if (success)
				ToastUtils.showToastResWithDuration(R.string.enable_intelligent_mode_block_black_contacts_now_alt, 0);
		} else {
			dialog.finish();
		}
	}
}
