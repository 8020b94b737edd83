/*
 * On the positive button (-1, DialogInterface.BUTTON_POSITIVE), turns on system auto-rotation,
 * flips the rotation row and saves its new checked state under screen_rotation.
 */
package unnamed;

import android.content.DialogInterface;
import android.provider.Settings;

import com.tencent.qqphonebook.ui.setting.MmsSettingActivity;

public class ScreenRotationClickListener implements DialogInterface.OnClickListener {
    final MmsSettingActivity activity;

    public ScreenRotationClickListener(MmsSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        if (whichButton == -1) {
            // Writing to Settings.System requires the WRITE_SETTINGS permission.
            Settings.System.putInt(activity.getContentResolver(),
                    "accelerometer_rotation", 1);
            MmsSettingActivity.getRotationItem(activity).toggle();
            MmsSettingActivity.getSystemPrefs(activity).putBoolean("screen_rotation",
                    MmsSettingActivity.getRotationItem(activity).isChecked());
        }
    }
}
