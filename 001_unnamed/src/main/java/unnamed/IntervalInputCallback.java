/*
 * Reads a "count,time" pair from a dialog and checks both ranges. It applies them to the message
 * engine's panel size and refreshes the activity's message window, and every path ends by
 * dismissing the dialog.
 */
package unnamed;

import com.tencent.qqphonebook.ui.setting.SecretSettingActivity;
import android.widget.Toast;

public class IntervalInputCallback implements TextCallback {

    final SecretSettingActivity activity;

    public IntervalInputCallback(SecretSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onText(int which, String input) {
        if (which == -1) {
            // Exactly two comma-separated fields are required, so "5" or "5,100,2" gives a format
            // toast.
            String[] strArray = input.split(",");

            if (input == null || strArray == null
                    || 2 != strArray.length) {
                ToastUtils.showToastWithDuration("格式不对", Toast.LENGTH_SHORT);
            } else {
                String countText = strArray[0];
                String timeText = strArray[1];

                int count = ConvertUtil.parseInt(countText);
                int time = ConvertUtil.parseInt(timeText);

                // Bounds are inclusive: count 1..500 and time 10..60000, so "500,10" passes while
                // "0,10" or "1,9" gives the range toast.
                if (count < 1 || count > 500 || time < 10 || time > 60000) {
                    ToastUtils.showToastWithDuration("范围不对", Toast.LENGTH_SHORT);
                } else {
                    MicroMsgEngine.getInstance().setPanelSize(count, time);
                    SecretSettingActivity.refreshMsgWindow(activity);
                    ToastUtils.showToastWithDuration("设置成功", Toast.LENGTH_SHORT);
                }

            }

        }

        DialogUtil.dismissDialog();
    }
}
