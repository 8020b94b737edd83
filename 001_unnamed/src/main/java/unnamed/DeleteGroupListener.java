package unnamed;

import android.content.DialogInterface;
import com.tencent.qqphonebook.R;

/**
 * Deletes the group only when the positive button is pressed and toasts the outcome; it does not
 * reload the list.
 */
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
				ToastUtils.showToastResWithDuration(R.string.nqt_delete_group_success, 0);
			else
				ToastUtils.showToastResWithDuration(R.string.nqt_delete_group_fail, 0);
			break;
		}

	}

	final GroupManageHandler handler;
	final int groupId;
}
