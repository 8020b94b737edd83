/*
 * Handles the contact photo backup prompt. While a backup or sync runs, which -1 continues the
 * sync and any other value reshows the progress dialog. Otherwise -1 enables photo backup, any
 * other value disables it, and the sync continues.
 */
package unnamed;

import com.tencent.qqphonebook.ui.sync.SyncActivity;

public class SyncPhotoBackupCallback implements ToggleCallback {

    final SyncActivity activity;
    final String prefKey;

    public SyncPhotoBackupCallback(SyncActivity parent, String key) {
        activity = parent;
        prefKey = key;
    }

    @Override
    public void onToggle(int which, boolean checked) {
        if (SyncActivity.isPhotoBackupRunning(activity) || SyncActivity.isSyncRunning(activity)) {
            if (which == -1) {
                SyncActivity.continueSync(activity);
            } else {
                SyncActivity.getProgressDialog(activity).setShowing(true);
            }
        } else {
            if (which == -1) {
                ConfigManager.getInstance().getPimConfig()
                        .putBoolean("DISABLE_PIM_BACKUP_CONTACT_PHOTO", false);
            } else {
                ConfigManager.getInstance().getPimConfig()
                        .putBoolean("DISABLE_PIM_BACKUP_CONTACT_PHOTO", true);
            }

            SyncActivity.continueSync(activity);
        }

        // Only true is ever written, so an unchecked box leaves the stored value unchanged.
        if (checked) {
            ConfigManager.getInstance().getPimConfig().putBoolean(this.prefKey, true);
        }
    }
}
