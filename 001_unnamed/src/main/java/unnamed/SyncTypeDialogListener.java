/*
 * Maps item 0 to sync mode 3 and item 1 to sync mode 4 and starts data sync. It clears the
 * dialog-showing and pending flags first.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.sync.SyncActivity;

public class SyncTypeDialogListener implements DialogInterface.OnClickListener {

    final SyncActivity activity;

    public SyncTypeDialogListener(SyncActivity parent) {
        activity = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SyncActivity.setDialogShowing(activity, false);
        SyncActivity.setPendingFlag(activity, false);
        switch (which) {
            case 0:
                SyncActivity.setSyncMode(3);
                activity.startDataSync();
                break;
            case 1:
                SyncActivity.setSyncMode(4);
                activity.startDataSync();
                break;
            default:
                break;
        }
        // Runs for every which value, so the dialog also closes when the value matches neither
        // item.
        dialog.dismiss();
    }
}
