/*
 * On the positive button, posts message 220 with the contact id to the helper's handler, which
 * then deletes the contact asynchronously. Other buttons do nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Message;

public class RemoveConfirmListener implements DialogInterface.OnClickListener {

	final ContextMenuHelper owner;
	
	 final int contactId;
	
	public RemoveConfirmListener(ContextMenuHelper owner,  int contactId) {
		this.owner = owner;
		this.contactId = contactId;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON1) {
			// 220: remove the contact
			Message message = owner.handler.obtainMessage(220, contactId, 0);
			owner.handler.sendMessage(message);
		}
	}
}
