/*
 * Applies an edit to a private contact. The edited Contact arrives as the view's tag, and its own
 * tag field carries the number the entry had before editing. Each branch looks entries up in the
 * activity's model and saves through the activity.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.component.qqpimsecure.model.Contact;
import com.tencent.qqphonebook.component.plugin.privatemsg.ui.PrivateContactActivity;

public class PrivateContactEditListener implements View.OnClickListener {
	final PrivateContactActivity activity;

	public PrivateContactEditListener(PrivateContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
        case 2131427380:
        {
            Contact contact = (Contact) v.getTag();
            if (!PrivateContactActivity.isValidContact(contact)) {
                ToastUtil.show(this.activity, 2131167279);
                return;
            }
            String oldPhone = (String) contact.tag;
            String phone = contact.phonenum;
            // Without the old number there is nothing to match, so the click is logged and
            // dropped.
            if (oldPhone == null) {
                Logger.error("PrivateContactActivity", "mEditContactClickListener logic exception");
                return;
            } else if (oldPhone.equals(phone)) {
                KeywordEntry item = PrivateContactActivity.getModel(this.activity).findKeyword(oldPhone);
                if (item != null) {
                    item.setName(contact.name);
                    PrivateContactActivity.savePrivateContact(this.activity, item);
                    return;
                }
                return;
            } else {
                // When the number has changed, both entries are looked up before any write, so a
                // clash with an entry that already holds the new number can be detected.
                KeywordEntry phoneItem = PrivateContactActivity.getModel(this.activity).findKeyword(phone);
                KeywordEntry oldItem = PrivateContactActivity.getModel(this.activity).findKeyword(oldPhone);
                if (oldItem == null) {
                    Logger.error("PrivateContactActivity", "logic error: can not find old private contact");
                    return;
                } else if (phoneItem != null) {
                    // the new number is already private: keep that entry and drop the old one
                    phoneItem.setName(contact.name);
                    PrivateContactActivity.savePrivateContact(this.activity, phoneItem);
                    PrivateContactActivity.removePrivateContact(this.activity, oldItem);
                } else {
                    // Without a clash, the old entry is renamed and moved to the new number in
                    // place, which keeps exactly one entry.
                    oldItem.setName(contact.name);
                    oldItem.setKeyword(phone);
                    PrivateContactActivity.savePrivateContact(this.activity, oldItem);
                }
                // Runs after either changed-number branch and passes the old number first, then
                // the new one.
                PrivateContactActivity.onKeywordChanged(this.activity, oldPhone, phone);
                return;
            }
        }
		}
	}
}
