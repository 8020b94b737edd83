/*
 * Handles the call-setting confirm dialog. Only the positive button toggles the dial system
 * through the activity; any other button leaves the setting as it was.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.CallSettingActivity;

public class CallSettingConfirmListener implements DialogInterface.OnClickListener {
    final CallSettingActivity activity;
    public CallSettingConfirmListener(CallSettingActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (which != DialogInterface.BUTTON_POSITIVE) {
            return;
        }
        CallSettingActivity.callToggleDialSystem(activity);
    }
}
