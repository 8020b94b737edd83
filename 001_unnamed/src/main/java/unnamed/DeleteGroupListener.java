/*
 * Acts on the answer to the delete-group dialog: the positive button deletes the group through
 * ContactEngine and shows a success or failure toast, and any other button does nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;
import com.tencent.qqphonebook.R;

class DeleteGroupListener implements DialogInterface.OnClickListener {
	DeleteGroupListener(GroupManageHandler handler, int groupId) {
		this.handler = handler;
		this.groupId = groupId;
	}

	@Override
	public void onClick(DialogInterface dlg, int which) {
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			ContactEngine engine = ContactEngine.getInstance();
			if (engine.deleteGroup(groupId))
				ToastUtils.showToastResWithDuration(R.string.nqt_delete_group_success, Toast.LENGTH_SHORT);
			else
				ToastUtils.showToastResWithDuration(R.string.nqt_delete_group_fail, Toast.LENGTH_SHORT);
			break;
		}

	}

	final GroupManageHandler handler;
	final int groupId;
}
