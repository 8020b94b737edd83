/*
 * Adds a picked contact, carried in the view's tag, to the private list.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.component.qqpimsecure.model.Contact;
import com.tencent.qqphonebook.component.plugin.privatemsg.ui.PrivateContactActivity;

public class PrivateContactClickListener implements View.OnClickListener {
	final PrivateContactActivity activity;

	public PrivateContactClickListener(PrivateContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
        case 2131427380:
        {
            Contact contact = (Contact) v.getTag();
            // An invalid contact only shows an error toast. A number that contains * is added as a
            // pattern. A number already in the model is rejected with a different toast, so
            // duplicates are never added.
            if (!PrivateContactActivity.isValidContact(contact)) {
                ToastUtil.show(this.activity, 2131167279);
            } else {
                boolean isRegex = contact.phonenum.contains("*");
                KeywordEntry existItem = PrivateContactActivity.getModel(this.activity).findKeyword(contact.phonenum);
                if (existItem == null) {
                    PrivateContactActivity.addPrivateContact(this.activity, contact.phonenum, contact.name, isRegex);
                } else {
                    ToastUtil.show(this.activity, 2131167282);
                }
            }
            break;
        }
		}
	}
}
