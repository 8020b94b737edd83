/*
 * Main-thread side of the secret settings screen: workers post numbered messages, and each case
 * updates views or shows a toast or dialog. Codes 3 and 4 follow server and gray-mode switches, 5
 * carries a lookup result, 6 a plain toast text and 7 hello-test progress.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.setting.SecretSettingActivity;

public class SecretSettingHandler
        extends Handler {
    public SecretSettingHandler(SecretSettingActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Case 3 follows ServerSwitchThread and refreshes both the backend label and the
            // gray-mode view.
            case 3:
                DialogUtil.dismissDialog();
                SecretSettingActivity.getQxinBackendView(this.activity).setText(SecretSettingActivity.getQxinBackendLabel(this.activity));
                SecretSettingActivity.reinitGrayModeView(this.activity);
                ToastUtils.showToastWithDuration("切换服务器成功,请重新激活!", Toast.LENGTH_SHORT);
                break;
            case 6:
                // msg.obj must be a String here; senders such as SpeedTestRunnable and
                // FriendSearchCallback set it.
                ToastUtils.showToastWithDuration((String) msg.obj, Toast.LENGTH_SHORT);
                break;
            case 4:
                DialogUtil.dismissDialog();
                SecretSettingActivity.getGrayModeView(this.activity).setText(SecretSettingActivity.getGrayModeLabel(this.activity));
                ToastUtils.showToastWithDuration("切换灰度模式成功,请重新激活!", Toast.LENGTH_SHORT);
                break;
            case 5:
                DialogUtil.dismissDialog();
                DialogUtil.showMessageDialog(this.activity, "对应号码", (String) msg.obj, null);
                break;
            case 7:
                StringBuilder sb = new StringBuilder().append("发Hello包测速");
                // arg1 is the total and arg2 the number of successes, and 0/0 marks the end. A run
                // of 5 with 3 hits therefore reads ing(3/5), and the final message reads
                // done(0/0).
                if (msg.arg1 == 0 && msg.arg2 == 0) sb.append("done");
                else
                    sb.append("ing");
                sb.append("(").append(msg.arg2).append("/").append(msg.arg1).append(")");
                SecretSettingActivity.getHelloTestView(this.activity).setText(sb.toString());
                break;
        }
    }

    final SecretSettingActivity activity;
}
