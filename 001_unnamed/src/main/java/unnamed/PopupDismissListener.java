/*
 * Runs when the group popup closes; if its context is a TabContactActivity, that activity's group
 * title bar is collapsed, and other contexts are left alone.
 */
package unnamed;

import android.widget.PopupWindow;

import com.tencent.qqphonebook.ui.contact.TabContactActivity;

class PopupDismissListener implements PopupWindow.OnDismissListener {
	final GroupSelectPopup owner;

	PopupDismissListener(GroupSelectPopup groupselectpopup) {
		this.owner = groupselectpopup;
	}

	public void onDismiss() {
		if (owner.context instanceof TabContactActivity) {
			((TabContactActivity) this.owner.context).groupTitleBar
					.setCollapsed(true);
		}
	}
}
