/*
 * Confirms replacing the pinned contact. On the positive button it stores this contact id in the
 * helper's FocusShortcutHelper and shows a short toast; other buttons leave the previous contact
 * pinned.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

class ReplaceConfirmListener implements DialogInterface.OnClickListener {

	final ContextMenuHelper owner;
	
	final int contactId;
	
	ReplaceConfirmListener(ContextMenuHelper owner,int contactId) {
		this.owner = owner;
		this.contactId = contactId;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON1) {
			owner.focusHelper.setAddHeadContactId(contactId);
			ToastUtils.showToastWithDuration( "替换成功", Toast.LENGTH_SHORT);
		}
	}

}
