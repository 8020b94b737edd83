/*
 * Expands a group in the activity's list based on the Integer tag of the clicked view. A tag equal
 * to the group count, or any tag while no group list exists, expands with -1. A tag in range
 * expands the group given by that GroupInfo's last id. A view with no tag collapses the list's
 * current group instead.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.msg.RecipientsBatchActivity;

public class GroupSelectListener implements View.OnClickListener {
    final RecipientsBatchActivity activity;

    public GroupSelectListener(RecipientsBatchActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (v.getTag() != null) {
            Integer extra = (Integer) v.getTag();
            if (RecipientsBatchActivity.getGroups(activity) != null) {
                if (extra.intValue() == RecipientsBatchActivity.getGroups(activity).size()) {
                    activity.expandGroupOf(-1);
                }
                else {
                    // Guards the lookup below: an empty group list or a tag past the end does
                    // nothing.
                    if ((RecipientsBatchActivity.getGroups(activity).size() <= 0) || (extra.intValue() >= RecipientsBatchActivity.getGroups(activity).size())) return;
                    activity.expandGroupOf(
                            ((GroupInfo) RecipientsBatchActivity.getGroups(activity).get(extra)).getLastId());
                    return;
                }
            }
            else {
                activity.expandGroupOf(-1);
            }
        }
        else {
            RecipientsBatchActivity.getExpandableList(activity).collapseGroup(
                    RecipientsBatchActivity.getExpandableList(activity).getCurrentGroup());
        }
    }
}
