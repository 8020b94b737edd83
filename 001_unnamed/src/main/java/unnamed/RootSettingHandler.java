/*
 * Handles message 230 from the root check. It closes the open dialog, then shows a long toast when
 * arg1 is 0 or otherwise asks the activity to refresh its root state.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.setting.RootSettingActivity;

public class RootSettingHandler
        extends Handler {
    public RootSettingHandler(RootSettingActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 230:
                DialogUtil.dismissDialog();
                // arg1 is 1 when RootStatusRunnable found root access and 0 otherwise.
                if (msg.arg1 == 0) {
                    // string resource: device not rooted
                    ToastUtils.showToastResWithDuration(2131167506, Toast.LENGTH_LONG);
                    break;
                }
                RootSettingActivity.refreshStateFor(this.activity);
                break;
            default:
                break;
        }
    }

    final RootSettingActivity activity;
}
