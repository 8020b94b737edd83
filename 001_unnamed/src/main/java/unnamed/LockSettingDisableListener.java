/*
 * Writes true under the disable_msg_screen_display key in configStore, but only when the positive
 * button is pressed. Other buttons leave the setting as it was, and the activity field is not read
 * here.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.lock.LockSettingActivity;

public class LockSettingDisableListener implements DialogInterface.OnClickListener {
    final LockSettingActivity activity;
    final ConfigStore configStore;

    public LockSettingDisableListener(LockSettingActivity activity, ConfigStore configStore) {
        this.activity = activity;
        this.configStore = configStore;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            this.configStore.putBoolean("disable_msg_screen_display", true);
        }
    }
}
