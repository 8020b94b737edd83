package unnamed;

import android.view.View;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.component.plugin.privatemsg.ui.PrivateConversationListActivity;

/**
 * Sync tip bar of the private conversation list: the tip opens the sync-service choice, "ignore"
 * hides the bar.
 */
public class SyncTipClickListener implements View.OnClickListener {
    final PrivateConversationListActivity activity;

    public SyncTipClickListener(PrivateConversationListActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (v.getId() == R.id.sync_tip) {
            PrivateConversationListActivity.triggerSyncDialog(activity);
        }
        PrivateConversationListActivity.getSyncTipLayout(activity).setVisibility(View.GONE);
    }
}
