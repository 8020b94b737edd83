package unnamed;

import com.tencent.qqphonebook.ui.contact.TabContactActivity;
import android.view.View;

/**
 * Makes the content view visible and shows the current group's name as title.
 */
public class TabShowTitleTask implements Runnable {
    final TabContactActivity activity;

    public TabShowTitleTask(TabContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.contentView.setVisibility(View.VISIBLE);
        this.activity.setTitle(GroupSelectPopup.getGroupName(this.activity.groupSelector.getCurrentGroupId()));
    }
}
