/*
 * Acts on the update manager's package state. Code 1 shows the force-update dialog. Code 0 records
 * the time and shows the normal update dialog, but only if a pop-up is due and no patch is
 * downloading. Other codes show nothing. Every path then starts an update check with 1 and
 * refreshes the red point.
 */
package unnamed;

import com.tencent.qqphonebook.ui.PhoneBookActivity;

public class UpdateRunnable implements Runnable {
    final PhoneBookActivity activity;

    public UpdateRunnable(PhoneBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Logger.e("update", "gotoDoUpdateOpr");
        int isPiece = UpdateManager.getInstance().getPackVersion();
        if (isPiece == 1) {
            this.activity.showForceUpdateDialog();
        } else if (isPiece == 0) {
            boolean isPatchDownloading = UpdateManager.getInstance().isDownloading();
            if (true == UpdateManager.getInstance().shouldPopUpdate() && !isPatchDownloading) {
                Logger.e("update", "gotoDoUpdateOpr_checkUpdateInfo");
                UpdateManager.getInstance().recordUpdateTime();
                PhoneBookActivity.callShowUpdateDialog(this.activity);
            }
        }
        UpdateManager.getInstance().checkUpdate(1);
        PhoneBookActivity.callRefreshUpdateRedPoint(this.activity);
    }
}
