/*
 * Confirm handler that runs the next sync step, with an optional delay when debugging is enabled.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.sync.SyncActivity;

/**
 * The sync is resumed if it is paused, and then the next step runs.
 */
public class SyncStartDialogListener implements DialogInterface.OnClickListener {

    final SyncActivity activity;

    public SyncStartDialogListener(SyncActivity parent) {
        activity = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (SyncActivity.isSyncPaused(activity)) {
            SyncActivity.resumeSync(activity);
        }

        // Debug builds wait 1500 ms before the next step. An interrupt is printed and the step
        // still runs.
        if (AppConfig.debugEnabled) {
            try {
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        activity.startNextStep();
    }

}
