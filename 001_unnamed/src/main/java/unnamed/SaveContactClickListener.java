/*
 * Saves the edit dialog. It reads the trimmed phone and name, copies both checkbox states onto the
 * dialog's contact copy, and hands that contact to a new ContactSaver whose callback posts message
 * 3.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Handler;
import android.widget.EditText;

import com.tencent.qqphonebook.component.qqpimsecure.model.Contact;
import com.tencent.qqphonebook.component.qqpimsecure.view.CheckBoxView;
import com.tencent.qqphonebook.R;

class SaveContactClickListener implements DialogInterface.OnClickListener {
	final EditText phoneField;
	final EditText nameField;
	final CheckBoxView callCheckBox;
	final CheckBoxView smsCheckBox;
	final Handler uiHandler;
	final ContactDialogs owner;
	final Contact contact;

	SaveContactClickListener(ContactDialogs owner, EditText phoneField, EditText nameField, Contact contact, CheckBoxView callCheckBox, CheckBoxView smsCheckBox, Handler uiHandler) {
		this.owner = owner;
		this.phoneField = phoneField;
		this.nameField = nameField;
		this.contact = contact;
		this.callCheckBox = callCheckBox;
		this.smsCheckBox = smsCheckBox;
		this.uiHandler = uiHandler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String phone = phoneField.getText().toString().trim();
		// A blank number toasts number_null and saves nothing.
		if (phone.length() <= 0) {
			Resources resources = owner.activity.getResources();
			ToastUtil.show(owner.activity, resources.getString(R.string.number_null));
			return;
		}

		String name = nameField.getText().toString().trim();
		// A blank name is replaced by the name the system data dao finds for the phone number.
		if ("".equals(name)) {
			name = owner.dao.getContactName(phone);
		}

		contact.enableForCalling = callCheckBox.isChecked();
		contact.enableForSMS = smsCheckBox.isChecked();
		contact.phonenum = phone;
		contact.name = name;

		// The contact goes to removeContact with contact.kind, the kind stored on the contact, not
		// the dialog's type value.
		ContactSaver saver = new ContactSaver(owner.activity, new ContactSaveCallback(this));
		saver.removeContact(contact, contact.kind);
	}
}
