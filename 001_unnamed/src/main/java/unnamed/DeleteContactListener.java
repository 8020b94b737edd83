/*
 * Handles OK in the remove-number dialog. It asks the dao about the contact, toasts mgr_success
 * and posts message 3 when containsContact returns true, and otherwise toasts mgr_fail.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Handler;

import com.tencent.qqphonebook.component.qqpimsecure.model.Contact;
import com.tencent.qqphonebook.R;

class DeleteContactListener implements DialogInterface.OnClickListener {
	final ContactDao dao;
	final Contact contact;
	final Handler uiHandler;
	final ContactDialogs owner;
	final Resources resources;

	DeleteContactListener(ContactDialogs owner, ContactDao dao, Contact contact, Resources resources, Handler uiHandler) {
		this.owner = owner;
		this.dao = dao;
		this.contact = contact;
		this.resources = resources;
		this.uiHandler = uiHandler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String message;
		// Message 3 is sent only on the true branch, so the caller is told of a change only then.
		if (dao.containsContact(contact)) {
			message = resources.getString(R.string.mgr_success);
			uiHandler.sendEmptyMessage(3);
		} else {
			message = resources.getString(R.string.mgr_fail);
		}
		ToastUtil.show(owner.activity, message);
	}
}
