/*
 * Handles clicks on the contact edit page by view id. One id adds the contact stored in the view's
 * tag to the editor. The two blocking checkboxes each flip their state and save it under their own
 * config key. All other ids are ignored.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.component.qqpimsecure.model.Contact;
import com.tencent.qqphonebook.component.qqpimsecure.ui.activity.BWContactEditActivity;
import com.tencent.qqphonebook.component.qqpimsecure.view.CheckBoxView;
import com.tencent.qqphonebook.R;

/**
 * 联系人编辑页面的点击监听
 */
public class ContactEditClickListener implements android.view.View.OnClickListener {

	final BWContactEditActivity activity;

	public ContactEditClickListener(BWContactEditActivity a) {
		activity = a;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case 2131427380: { // the id ContactSaveClickListener gives the saved contact
			Contact contact = (Contact) v.getTag();
			// A view with no tag is skipped, so no null contact reaches the editor.
			if (contact != null) {
				BWContactEditActivity.getEditor(activity).addContact(contact,
						contact.kind);
			}
			break;
		}

		case R.id.block_call: {
			CheckBoxView callCheckBox = (CheckBoxView) v;
			toggleCheckBox(callCheckBox, "ENABLE_BLOCKING_CALL_CHECKED");
			break;
		}

		case R.id.block_message:
			CheckBoxView smsCheckBox = (CheckBoxView) v;
			toggleCheckBox(smsCheckBox, "ENABLE_BLOCKING_SMS_CHECKED");
			break;

		default:
			break;
		}
		return;
	}

	/**
	 * Reads the current state and writes its opposite to both the view and the config holder, so
	 * the stored flag matches the box after each click. For example, a checked box becomes
	 * unchecked and false is stored.
	 */
	private void toggleCheckBox(CheckBoxView view, String key) {
		boolean toggled = view.isChecked();
		view.setChecked(!toggled);
		ConfigManager.getInstance().getConfigHolder()
				.putBoolean(key, !toggled);
	}
}
