/*
 * Dialog click listener: on the positive button it posts message 221 with the contact and group
 * ids to the helper's handler, which then adds that contact to the group.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Message;

class AddToGroupConfirmListener implements DialogInterface.OnClickListener {

	final ContextMenuHelper owner;
	
	 final int contactId;
	 final int groupId;
	
	AddToGroupConfirmListener(ContextMenuHelper owner,  int contactId,int groupId) {
		this.owner = owner;
		this.contactId = contactId;
		this.groupId = groupId;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON1) {
			// 221: add the contact to the group
			Message message = owner.handler.obtainMessage(221, contactId, groupId);
			owner.handler.sendMessage(message);
		}
	}
}
