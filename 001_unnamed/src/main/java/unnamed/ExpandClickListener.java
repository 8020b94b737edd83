/*
 * Expands the recipient panel on click only when it is not already expanded and no search is
 * active, so clicks in either of those cases do nothing.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.msg.RecipientsBatchActivity;

public class ExpandClickListener implements View.OnClickListener {
    final RecipientsBatchActivity activity;

    public ExpandClickListener(RecipientsBatchActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if ((!RecipientsBatchActivity.isPanelExpanded(activity)) && (!RecipientsBatchActivity.isSearchActive(activity))) {
            RecipientsBatchActivity.expandPanel(activity);
        }
    }
}
