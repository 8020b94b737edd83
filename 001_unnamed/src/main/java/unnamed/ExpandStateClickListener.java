/*
 * On click, sets both the panel mode and the panel state to 6 while a search is active and to 5
 * otherwise. It collapses the panel only when constructed with runAfter true, and it always ends
 * by having the activity update its buttons for the new mode.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.msg.RecipientsBatchActivity;

public class ExpandStateClickListener implements View.OnClickListener {
    final RecipientsBatchActivity activity;
    final boolean runAfter;

    public ExpandStateClickListener(RecipientsBatchActivity activity, boolean runAfter) {
        this.activity = activity;
        this.runAfter = runAfter;
    }

    public void onClick(View v) {
        int panelState;
        if (RecipientsBatchActivity.isSearchActive(activity)) {
            panelState = 6;
        }
        else {
            panelState = 5;
        }

        RecipientsBatchActivity.setPanelMode(activity, panelState);
        RecipientsBatchActivity.setPanelState(activity, panelState);
        if (runAfter) {
            activity.collapsePanel();
        }
        activity.updateButtons();
    }
}
