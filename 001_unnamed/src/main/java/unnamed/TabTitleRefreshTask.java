/*
 * Runnable that refreshes the tab activity in a fixed order: it updates the list helper's view,
 * reloads the contact list, then sets the title to the current group's name.
 */
package unnamed;

import com.tencent.qqphonebook.ui.contact.TabContactActivity;

public class TabTitleRefreshTask implements Runnable {

    final TabContactActivity activity;

    public TabTitleRefreshTask(TabContactActivity tabContactActivity) {
        this.activity = tabContactActivity;
    }

    @Override
    public void run() {
        this.activity.listHelper.updateView();
        this.activity.contactListView.reload();
        this.activity.setTitle(GroupSelectPopup.getGroupName(this.activity.groupSelector.getCurrentGroupId()));
    }
}
