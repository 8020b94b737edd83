/*
 * Clears the dialog-showing and pending flags for any choice. Item 0 then syncs contacts, and item
 * 1 sets sync mode 2 and starts data sync.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.sync.SyncActivity;

public class SyncModeDialogListener implements DialogInterface.OnClickListener {

    final SyncActivity activity;

    public SyncModeDialogListener(SyncActivity parent) {
        activity = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SyncActivity.setDialogShowing(activity, false);
        SyncActivity.setPendingFlag(activity, false);
        switch (which) {
            case 0:
                SyncActivity.syncContacts(activity);
                break;
            case 1:
                SyncActivity.setSyncMode(2);
                activity.startDataSync();
                break;
            // Other values change only the two flags. Unlike SyncTypeDialogListener, this handler
            // does not dismiss the dialog.
            default:
                break;
        }
    }

}
