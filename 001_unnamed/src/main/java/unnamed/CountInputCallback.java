/*
 * Checks a count typed into a dialog and, when it lies in 1..1000, closes the dialog and starts
 * the hello test with that count.
 */
package unnamed;

import com.tencent.qqphonebook.ui.setting.SecretSettingActivity;
import android.widget.Toast;

public class CountInputCallback
        implements TextCallback {
    public CountInputCallback(SecretSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onText(int button, String text) {
        if (button == -1) {
            int count = ConvertUtil.parseInt(text);
            // Out-of-range values such as 0 or 1001 only show a toast, and the dialog is not
            // dismissed on this path.
            if ((count <= 0) || (count > 1000)) {
                ToastUtils.showToastWithDuration("输入不合法", Toast.LENGTH_SHORT);
            } else {
                DialogUtil.dismissDialog();
                SecretSettingActivity.startHello(this.activity, count);
            }
        } else {
            DialogUtil.dismissDialog();
        }
    }

    final SecretSettingActivity activity;
}
