/*
 * Toggles selection: if every item of the recipient source is selected it deselects all, otherwise
 * it selects all.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

public class ToggleClickListener implements android.view.View.OnClickListener {

    @Override
    public void onClick(View view) {
        if (activity.composeController.isAllSelected(activity.recipientSource))
            activity.composeController.deselectAll();
        else
            activity.composeController.selectAll();
        // The refresh runs in both cases so that the UI matches the new selection.
        CombineComposeMsgActivity.refreshSelectionState(activity);
    }

    final CombineComposeMsgActivity activity;

    public ToggleClickListener(CombineComposeMsgActivity activity) {
        this.activity = activity;
    }
}
