/*
 * Handles the logout confirmation dialog. On the positive button it shows a short "please wait"
 * toast and gives a LogoutTask to the core executor, so the logout work runs outside the dialog
 * callback.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.sync.SyncMainSettingActivity;

public class LogoutConfirmListener implements DialogInterface.OnClickListener
{
    final SyncMainSettingActivity activity;

    public LogoutConfirmListener(SyncMainSettingActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            ToastUtils.showToastWithDuration("正在注销,请稍候…", Toast.LENGTH_SHORT);
            AppRuntime.getCoreConfig().execute(new LogoutTask(this));
        }
    }
}
