/*
 * Routes confirm-dialog messages back to the helper: what 220 deletes contact arg1 asynchronously,
 * what 221 adds contact arg1 to group arg2; other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class ContextMenuHandler extends Handler {

	final ContextMenuHelper owner;
	
	ContextMenuHandler(ContextMenuHelper owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 220:
			int contactId = msg.arg1;
			owner.deleteContactAsync(contactId);
			break;
		case 221:
			int contact = msg.arg1;
			int groupId = msg.arg2;
			owner.addToGroupAndNotify(contact,groupId);
			break;
		} 
	}
}
