/*
 * Cancels the activity's current search on any click of the view it is attached to, whatever that
 * view's id or tag.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.msg.RecipientsBatchActivity;

public class ToolbarClickListener implements View.OnClickListener {
    final RecipientsBatchActivity activity;

    public ToolbarClickListener(RecipientsBatchActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        RecipientsBatchActivity.cancelSearch(activity);
    }
}
