package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.tencent.qqphonebook.ui.sync.SyncActivity;
import com.tencent.qqphonebook.ui.sync.SyncSmsBatchActivity;

/**
 * Marks the dialog as showing. Item 0 sets mode 5 and starts the sync along with the SMS sync.
 * Item 1 sets mode 6 and opens batch SMS selection with request code 2.
 */
public class SyncSourceDialogListener implements DialogInterface.OnClickListener {

    final SyncActivity activity;

    public SyncSourceDialogListener(SyncActivity parent) {
        activity = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SyncActivity.setDialogShowing(activity, true);
        Intent intent;

        switch (which) {
            case 0:
                SyncActivity.setSyncMode(5);
                SyncActivity.startSync(activity, null);
                SyncActivity.startSmsSync(activity);
                break;
            case 1:
                SyncActivity.setSyncMode(6);
                intent = new Intent(activity, SyncSmsBatchActivity.class);
                activity.startActivityForResult(intent, 2);
                break;
            default:
                break;
        }

    }
}
