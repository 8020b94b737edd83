/*
 * Positive-button handler that shows a short "logging out" toast and hands an AccountLogoutTask to
 * the shared TaskExecutor. That task clears the engine's account and then finishes the settings
 * activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.setting.AccountSettingActivity;

public class AccountLogoutConfirmListener implements DialogInterface.OnClickListener {
    final AccountSettingActivity activity;

    public AccountLogoutConfirmListener(final AccountSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int btn) {
        if (btn == DialogInterface.BUTTON1) {
            ToastUtils.show("正在注销,请稍候…", Toast.LENGTH_SHORT);
            TaskExecutor.getInstance().execute(new AccountLogoutTask(this));
        }
    }
}
