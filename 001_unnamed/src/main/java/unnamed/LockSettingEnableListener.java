/*
 * Writes false under the disable_msg_screen_display key in configStore, but only on the positive
 * button. Any other button leaves the stored value untouched, and the activity field is not read
 * here.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.lock.LockSettingActivity;

public class LockSettingEnableListener implements DialogInterface.OnClickListener {
    final LockSettingActivity activity;
    final ConfigStore configStore;

    public LockSettingEnableListener(LockSettingActivity activity, ConfigStore configStore) {
        this.activity = activity;
        this.configStore = configStore;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            this.configStore.putBoolean("disable_msg_screen_display", false);
        }
    }
}
