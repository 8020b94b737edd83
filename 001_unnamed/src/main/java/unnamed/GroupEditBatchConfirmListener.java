/*
 * Confirms a batch edit of group members: the DialogInterface.BUTTON1 (positive) button removes
 * the selected members in remove mode and adds them otherwise, and other buttons do nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.contact.GroupEditBatchActivity;

public class GroupEditBatchConfirmListener implements
									DialogInterface.OnClickListener {
	final GroupEditBatchActivity activity;

	public GroupEditBatchConfirmListener(GroupEditBatchActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dlg, int which) {
		switch (which) {
			case DialogInterface.BUTTON1:
				if (GroupEditBatchActivity.isRemoveMode(activity)) {
					GroupEditBatchActivity.removeSelectedMembers(activity);
				} else {
					GroupEditBatchActivity.addSelectedMembers(activity);
				}
				break;
		}
	}
}
