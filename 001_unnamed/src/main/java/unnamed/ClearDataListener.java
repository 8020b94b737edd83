/*
 * Deletes every record through the given ContactDao when clicked, whatever the button, then posts
 * message 3 to the caller's handler so it can react to the change.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

class ClearDataListener implements DialogInterface.OnClickListener {
	final Handler uiHandler;
	final ContactDialogs owner;
	final ContactDao dao;

	ClearDataListener(ContactDialogs owner, ContactDao dao, Handler uiHandler) {
		this.owner = owner;
		this.dao = dao;
		this.uiHandler = uiHandler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dao.deleteAll();
		uiHandler.sendEmptyMessage(3);
	}
}
