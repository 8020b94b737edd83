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
            // Input is three comma-separated integers.
            String[] strArray = input.split(",");
            if (input == null || strArray == null || 3 != strArray.length) {
                ToastUtils.showToastWithDuration("格式不对", Toast.LENGTH_SHORT);
            } else {
                String str1 = strArray[0];
                String str2 = strArray[1];
                String str3 = strArray[2];

                int param1 = ConvertUtil.parseInt(str1);
                int param2 = ConvertUtil.parseInt(str2);
                int param3 = ConvertUtil.parseInt(str3);

                // The first value may be 0; the second and third must be positive.
                if (param1 < 0 || param2 <= 0 || param3 <= 0) {
                    ToastUtils.showToastWithDuration("范围不对", Toast.LENGTH_SHORT);
                } else {
                    manager = (QXinManager) ServiceLocator.getService("QXinManager");
                    if (manager == null) {
                        // Returns before the dismiss below, so the dialog stays open when the
                        // service is missing.
                        return;
                    } else {
                        ((ConnectionManager) manager.getProfile()).setTimeWindow(param1, param2, param3);
                        SecretSettingActivity.refreshSleep(activity);
                        ToastUtils.showToastWithDuration("设置成功", Toast.LENGTH_SHORT);
                    }
                }

            }

        }

        // Reached on success, on a rejected entry and on cancel.
        DialogUtil.dismissDialog();
    }
}
