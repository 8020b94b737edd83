/*
 * Builds the three contact dialogs: add or edit a number, remove one, and clear all. Each dialog
 * is a CustomAlertDialog whose buttons get small listener objects that hold this instance and do
 * the actual work. After a change they report back by sending message 3 to the caller's Handler.
 * The edit dialog shares blocking checkbox defaults through the ConfigStore preferences that
 * CheckBoxClickListener writes.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Handler;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.qqphonebook.component.qqpimsecure.model.Contact;
import com.tencent.qqphonebook.component.qqpimsecure.view.CheckBoxView;
import com.tencent.qqphonebook.R;

public class ContactDialogs {
	Activity activity;
	/**
	 * Used by SaveContactClickListener to look up a name when the edit dialog's name field is left
	 * empty.
	 */
	SysDataDao dao;

	public ContactDialogs(Activity activity) {
		this.activity = activity;
		dao = DaoFactory.getSysDataDao();
	}

	/**
	 * Edits go to the object returned by contact.copy(), which SaveContactClickListener fills in
	 * and saves. Type 2 gives the edit title; any other value gives the add title.
	 */
	public void showEditDialog(Contact contact, int type, final Handler uiHandler) {
		Contact localContact = contact.copy();
		View view = LayoutInflater.from(activity).inflate(R.layout.contact_add, null);
		EditText phoneField = (EditText) view.findViewById(R.id.msg_inlist_add_phone_number);
		EditText nameField = (EditText) view.findViewById(R.id.msg_inlist_add_phone_name);
		LinearLayout callLayout = (LinearLayout) view.findViewById(R.id.for_call_blocking);
		LinearLayout smsLayout = (LinearLayout) view.findViewById(R.id.for_sms_blocking);
		CheckBoxView callCheck = (CheckBoxView) view.findViewById(R.id.for_call_blocking_cb);
		CheckBoxView smsCheck = (CheckBoxView) view.findViewById(R.id.for_sms_blocking_cb);
		ConfigStore preferences = ConfigManager.getInstance().getPreferences();
		callCheck.setChecked(preferences.getBoolean("ENABLE_BLOCKING_CALL_CHECKED"));
		smsCheck.setChecked(preferences.getBoolean("ENABLE_BLOCKING_SMS_CHECKED"));
		callCheck.setOnClickListener(clickListener);
		smsCheck.setOnClickListener(clickListener);
		phoneField.setText(localContact.phonenum);
		phoneField.addTextChangedListener(new PhoneNumberWatcher(phoneField));
		nameField.setText(localContact.name);
		// These replace the preference values set just above, so the contact's own flags decide
		// what the checkboxes show.
		callCheck.setChecked(localContact.enableForCalling);
		smsCheck.setChecked(localContact.enableForSMS);
		// Any type other than 0 hides the call and SMS blocking rows and their checkboxes.
		if (type != 0) {
			callLayout.setVisibility(View.GONE);
			smsLayout.setVisibility(View.GONE);
			callCheck.setVisibility(View.GONE);
			smsCheck.setVisibility(View.GONE);
		}
		int dialogTitle = type == 2 ? R.string.contact_edit : R.string.contact_add;
		CustomAlertDialog dialog = new CustomAlertDialog(activity);
		dialog.setMessageGravity(R.drawable.list_msg_icn_msg);
		dialog.setTitle(dialogTitle);
		dialog.setCustomView(view);
		dialog.setPositiveButton(R.string.dialog_ok,
				new SaveContactClickListener(this, phoneField, nameField, localContact, callCheck, smsCheck, uiHandler));
		dialog.setNegativeButton(R.string.os_cancel_new, new CancelClickListener(this));
		
		dialog.show();
		phoneField.setInputType(InputType.TYPE_CLASS_NUMBER);
		// The positive button starts enabled only if the prefilled number is non-blank after
		// trimming; the second watcher then keeps it in step as the user types.
		String phoneText = phoneField.getText().toString().trim();
		boolean enablePositive;
		if (phoneText.length() > 0) {
			enablePositive = true;
		} else {
			enablePositive = false;
		}
		dialog.setButtonEnabled(enablePositive, DialogInterface.BUTTON1);
		
		phoneField.addTextChangedListener(new PhoneNumberWatcher(phoneField, new DialogEnableCallback(this, dialog)));
	}

	/**
	 * Asks whether to remove one number, naming it in the num_remove_tips text;
	 * DeleteContactListener acts on OK and the negative button does nothing.
	 */
	public void showDeleteDialog(Contact contact, final ContactDao dao, final Handler uiHandler) {
		Resources resources = activity.getResources();
		String format = String.format(resources.getString(R.string.num_remove_tips), new Object[] { contact.phonenum });
		CustomAlertDialog dialog = new CustomAlertDialog(activity);
		dialog.setMessageGravity(R.drawable.list_msg_icn_msg);
		dialog.setTitle(R.string.contact_remove);
		dialog.setMessage(format);
		dialog.setPositiveButton(R.string.dialog_ok, new DeleteContactListener(this, dao, contact, resources, uiHandler));
		dialog.setNegativeButton(R.string.os_cancel_new, new NoOpCancelListener(this));
		dialog.show();
	}

	/**
	 * A mode of true picks the clear-all-contacts message and false the clear-all phone book
	 * message; OK deletes everything through dao via ClearDataListener.
	 */
	public void showClearDialog(boolean mode, final ContactDao dao, final Handler uiHandler) {
		CustomAlertDialog dialog = new CustomAlertDialog(activity);
		dialog.setMessageGravity(R.drawable.list_msg_icn_msg);
		dialog.setTitle(R.string.phone_book_clear_one_key);
		int titleRes;
		if (mode) {
			titleRes = R.string.num_remove_tips_clearall_contact;
		} else {
			titleRes = R.string.num_remove_tips_clearall_phone_book;
		}
		dialog.setMessageResId(titleRes);
		dialog.setPositiveButton(R.string.dialog_ok, new ClearDataListener(this, dao, uiHandler));
		dialog.setNegativeButton(R.string.os_cancel_new, new DismissClickListener(this));
		dialog.show();
	}

	/**
	 * A field initializer runs before the constructor body, so this shared listener exists before
	 * any dialog is built; both checkboxes of every edit dialog use it.
	 */
	private android.view.View.OnClickListener clickListener = new CheckBoxClickListener(this);

}
