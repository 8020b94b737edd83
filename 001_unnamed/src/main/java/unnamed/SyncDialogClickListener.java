/*
 * Starts data sync on the positive button. Every other button is ignored by this handler.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.sync.SyncActivity;

public class SyncDialogClickListener implements DialogInterface.OnClickListener {

    final SyncActivity activity;

    public SyncDialogClickListener(SyncActivity parent) {
        activity = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                activity.startDataSync();
                break;
            default:
                break;
        }
    }

}
