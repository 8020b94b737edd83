/*
 * Closes the dialog, then reads colors at index which and stores that one value twice: as the
 * LockPrefs lock interval and as AppLockManager.lockTimeout. The index is not range-checked.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.lock.LockSettingActivity;

public class LockSettingColorListener implements DialogInterface.OnClickListener {
    final LockSettingActivity activity;
    final int[] colors;

    public LockSettingColorListener(LockSettingActivity activity, int[] colors) {
        this.activity = activity;
        this.colors = colors;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        LockPrefs.setLockInterval(this.colors[which]);
        AppLockManager.lockTimeout = this.colors[which];
    }
}
