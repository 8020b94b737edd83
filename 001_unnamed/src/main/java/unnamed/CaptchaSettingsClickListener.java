/*
 * Handles a dialog whose positive button opens the device's wireless settings. Every button,
 * positive or not, then dismisses the activity's captcha dialog, because the dismissal sits after
 * the switch.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.lock.LockSafeActivity;

public class CaptchaSettingsClickListener implements DialogInterface.OnClickListener {
    final LockSafeActivity activity;

    public CaptchaSettingsClickListener(LockSafeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                ActivityLauncher.openWirelessSettings(this.activity);
                break;
        }
        LockSafeActivity.dismissCaptchaDialogFor(this.activity);
    }
}
