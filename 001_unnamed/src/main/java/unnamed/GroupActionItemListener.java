/*
 * Turns a tap in the group action list into a controller call for the group given at construction.
 * Positions 0 to 3 open the selected-members editor, open the editor, rename the group or send it
 * a message, all by its last id; other positions do nothing, so the list order must match these
 * numbers.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqphonebook.ui.contact.GroupManageActivity;

public class GroupActionItemListener implements
		AdapterView.OnItemClickListener {

	public GroupActionItemListener(GroupManageActivity activity,
			GroupInfo group) {
		this.activity = activity;
		this.group = group;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		if (position == 0)
			activity.groupController.openGroupEditorSelected(group.getLastId());
		else if (position == 1)
			activity.groupController.openGroupEditor(group.getLastId());
		else if (position == 2)
			activity.groupController.renameGroup(group.getLastId(),
					group.getName());
		else if (position == 3)
			activity.groupController.sendGroupMessage(group.getLastId());
	}

	final GroupManageActivity activity;
	final GroupInfo group;

};
