/*
 * Runs group management actions posted as messages, with msg.what choosing the action. Codes 6, 7
 * and 1 need a GroupInfo in msg.obj: 6 renames and then shows the group menu, 7 shows the menu,
 * and 1 asks for delete confirmation. Code 2 reloads the groups, and other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqphonebook.ui.contact.GroupManageActivity;
import com.tencent.qqphonebook.R;

public class GroupManageHandler extends Handler {
	public GroupManageHandler(GroupManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 6:
			GroupInfo item = (GroupInfo) msg.obj;
			activity.groupController.renameGroup(item.getLastId(),
					item.getName());
			// falls through: the group menu is shown as well

		case 7:
            item = (GroupInfo) msg.obj;
			activity.createGroupMenu(item).show();
			break;

		case 1:
            item = (GroupInfo) msg.obj;

			// The dialog's listener gets only the group id, so the confirmed delete acts on that
			// id and not on the GroupInfo object.
			int groupId = item.getLastId();
			String cancelDesc = activity.getString(R.string.confirm_remove_group, new Object[] { item.getName() });
			String title = activity.getString(R.string.nqt_confirm_delete_group);
			String noText = activity.getString(R.string.nqt_no);
			String yesText = activity.getString(R.string.nqt_yes);
			DeleteGroupListener l = new DeleteGroupListener(this, groupId);
			DialogUtil.showButtonDialog(activity, title, cancelDesc, yesText, noText, l);
			break;

		case 2:
            GroupManageActivity.reloadGroups(activity);
			break;
		}
	}

	final GroupManageActivity activity;
}
