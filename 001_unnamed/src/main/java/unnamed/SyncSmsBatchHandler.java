/*
 * Handles the load-complete message (code 1) for the batch SMS sync screen. It sets the empty-list
 * text and builds a selection manager from the sync manager. If there is no manager or nothing is
 * selected, it closes the screen. Otherwise it applies the saved ids, fills the adapter and
 * enables the confirm button.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqphonebook.ui.sync.SyncSmsBatchActivity;
import com.tencent.qqphonebook.R;

public class SyncSmsBatchHandler extends Handler
{
    final SyncSmsBatchActivity activity;

    public SyncSmsBatchHandler(SyncSmsBatchActivity activity)
    {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                SyncSmsBatchActivity.getEmptyView(this.activity).setText(R.string.m_str_empty_2);

                // The new manager is stored on the activity first, because every later step reads
                // it back through the activity.
                SyncSmsBatchActivity.setSelectionManager(this.activity, SyncSmsBatchActivity.getSyncManager(this.activity).createSelectionManager());
                if ((SyncSmsBatchActivity.getSelectionManager(this.activity) == null)
                        || (SyncSmsBatchActivity.getSelectionManager(this.activity).getSelectedCount() < 1))
                {
                    this.activity.finish();
                    return;
                }

                // Saved contact ids are applied to the selection before the adapter is filled and
                // the toggle text updated, so both reflect them.
                SyncSmsBatchActivity.getSelectionManager(this.activity).setSelectedIds(ContactSyncStore.getInstance().loadContactIds());
                SyncSmsBatchActivity.getAdapter(this.activity).setItems(SyncSmsBatchActivity.getSelectionManager(this.activity));
                SyncSmsBatchActivity.accessUpdateToggleText(this.activity);
                SyncSmsBatchActivity.getConfirmButton(this.activity).setEnabled(true);
                break;
            default:
                break;
        }
    }
}
