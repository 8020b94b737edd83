/*
 * Opens the add-group dialog of the given activity's group controller whenever the view it is
 * attached to is clicked.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.contact.GroupManageActivity;

public class ManageClickListener implements View.OnClickListener {

	public ManageClickListener(GroupManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.groupController.showAddGroupDialog();
	}

	final GroupManageActivity activity;

};
