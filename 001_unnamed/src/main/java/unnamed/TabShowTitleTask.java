package unnamed;

import com.tencent.qqphonebook.ui.contact.TabContactActivity;

/**
 * Makes the content view visible (0 is VISIBLE) and shows the current group's name as title.
 */
public class TabShowTitleTask implements Runnable {
    final TabContactActivity activity;

    public TabShowTitleTask(TabContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.contentView.setVisibility(0);
        this.activity.setTitle(GroupSelectPopup.getGroupName(this.activity.groupSelector.getCurrentGroupId()));
    }
}
