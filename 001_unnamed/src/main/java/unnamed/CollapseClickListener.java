/*
 * Switches the recipient panel into mode and state 4 when a view is clicked. Leaving mode 5 first
 * re-sorts the matcher's items and scrolls to the top. The runAfter flag given at construction
 * decides whether the panel is also collapsed afterwards.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.msg.RecipientsBatchActivity;

public class CollapseClickListener implements View.OnClickListener {
    final RecipientsBatchActivity activity;
    final boolean runAfter;

    public CollapseClickListener(RecipientsBatchActivity activity, boolean runAfter) {
        this.activity = activity;
        this.runAfter = runAfter;
    }

    public void onClick(View v) {
        if (RecipientsBatchActivity.getPanelMode(activity) == 5) {
            RecipientsBatchActivity.getMatcher(activity).sortItems();
            activity.scrollToPosition(0);
        }
        RecipientsBatchActivity.setPanelMode(activity, 4);
        RecipientsBatchActivity.setPanelState(activity, 4);
        if (runAfter) {
            activity.collapsePanel();
        }
    }
}
