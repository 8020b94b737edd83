/*
 * Reads a "start,interval,timeout" triple from a dialog and checks it. It then applies it as the
 * time window of the QXinManager's connection profile and refreshes the activity's sleep display.
 */
package unnamed;

import com.tencent.qqphonebook.ui.setting.SecretSettingActivity;
import android.widget.Toast;

public class TripleInputCallback implements TextCallback {

    final SecretSettingActivity activity;

    public TripleInputCallback(SecretSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onText(int which, String input) {
        QXinManager manager;
        if (which == -1) {
            String[] strArray = input.split(",");
            // Exactly three comma-separated fields are needed, so "0,5" fails the format check.
            if (input == null || strArray == null || 3 != strArray.length) {
                ToastUtils.showToastWithDuration("格式不对", Toast.LENGTH_SHORT);
            } else {
                String startText = strArray[0];
                String intervalText = strArray[1];
                String timeoutText = strArray[2];

                int start = ConvertUtil.parseInt(startText);
                int interval = ConvertUtil.parseInt(intervalText);
                int timeout = ConvertUtil.parseInt(timeoutText);

                // start may be 0, but interval and timeout must be positive, so "0,1,1" passes and
                // "0,0,5" gives the range toast.
                if (start < 0 || interval <= 0 || timeout <= 0) {
                    ToastUtils.showToastWithDuration("范围不对", Toast.LENGTH_SHORT);
                } else {
                    manager = (QXinManager) ServiceLocator.getService("QXinManager");
                    // A missing service returns before the final dismiss, which leaves the dialog
                    // open with no toast.
                    if (manager == null) {
                        return;
                    } else {
                        ((ConnectionManager) manager.getProfile()).setTimeWindow(start, interval, timeout);
                        SecretSettingActivity.refreshSleep(activity);
                        ToastUtils.showToastWithDuration("设置成功", Toast.LENGTH_SHORT);
                    }
                }

            }

        }

        // Every other path, valid or not, closes the dialog here.
        DialogUtil.dismissDialog();
    }
}
