/*
 * Handler for PbSettingActivity that runs a confirm-and-wait sequence with three message codes.
 * Code 229 marks the data ready, shows the confirm dialog and schedules 231 after 30 seconds. Code
 * 231 sends 230 with arg1 3 if the data is still ready and the plugin is still flagged missing.
 * Code 230 ends the sequence: it saves whether arg1 was 1, shows a toast for arg1 values 1 to 3,
 * and refreshes the items.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.setting.PbSettingActivity;

public class PbSettingHandler extends Handler {
    final PbSettingActivity activity;

    public PbSettingHandler(PbSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 229:
            PbSettingActivity.setDataReady(activity, true);
            PbSettingActivity.showConfirmDialogFor(activity);

            // This is the timeout in milliseconds; when it runs out, case 231 decides whether to
            // end the wait.
            PbSettingActivity.getHandler(activity).sendEmptyMessageDelayed(231, 30000);
            break;
        case 230:
            // Clearing readiness here makes any 231 still queued do nothing, so the sequence
            // cannot end twice.
            PbSettingActivity.setDataReady(activity, false);

            DialogUtil.dismissDialog();
            // Only arg1 == 1 stores true; 2, 3 and any other value store false.
            ConfigManager.getInstance().getPrefs("com.tencent.qqphonebook.plugin.root").putBoolean("ROOT_SETTING_ONE_KEY_DEFAULT_SUCEESS",
                    msg.arg1 == 1 ? true : false);
            // An arg1 outside 1..3 shows no toast but still refreshes the items.
            if (msg.arg1 == 1) {
                ToastUtils.showToastResWithDuration(2131167498, Toast.LENGTH_LONG);
            } else if (msg.arg1 == 2) {
                ToastUtils.showToastResWithDuration(2131167497, Toast.LENGTH_LONG);
            } else if (msg.arg1 == 3) {
                ToastUtils.showToastResWithDuration(2131167499, Toast.LENGTH_LONG);
            }
            PbSettingActivity.refreshItemsFor(activity);
            break;
        case 231:
            if (PbSettingActivity.isDataReady(activity)) {
                if (PbSettingActivity.isPluginMissing(activity)) {
                    PbSettingActivity.setPluginMissing(activity, false);

                    Message sndMsg = PbSettingActivity.getHandler(activity).
                            obtainMessage(230);
                    // The timeout path always reports 3, which selects the third toast.
                    sndMsg.arg1 = 3;
                    PbSettingActivity.getHandler(activity).sendMessage(sndMsg);
                }
            }
            break;
        default:
            break;
        }
    }
}
