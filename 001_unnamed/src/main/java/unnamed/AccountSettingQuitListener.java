/*
 * Positive-button handler that opens the QQ login screen with argument 1 through ActivityLauncher.
 * It then finishes the settings activity; any other button does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.setting.AccountSettingActivity;

public class AccountSettingQuitListener implements DialogInterface.OnClickListener {
    final AccountSettingActivity activity;

    public AccountSettingQuitListener(final AccountSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface v, int msg) {
        if (msg == DialogInterface.BUTTON1) {
            ActivityLauncher.startQQLogin((Context) activity, 1);
            this.activity.finish();
        }
    }
}
