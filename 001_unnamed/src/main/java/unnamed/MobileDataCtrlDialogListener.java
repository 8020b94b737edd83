/*
 * Reacts to the mobile data prompt: a checked box stores false under the show-dialog key whichever
 * button was pressed, and button -1, the value of DialogInterface.BUTTON_POSITIVE, enables mobile
 * data.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

public class MobileDataCtrlDialogListener
implements ToggleCallback {
    final CombineComposeMsgActivity activity;

    public MobileDataCtrlDialogListener(CombineComposeMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggle(int button, boolean isChecked) {
        if (isChecked) {
            ConfigManager.getInstance().getConfig().putBoolean("need_to_show_mobile_data_ctrl_dialog", false);
        }
        if (button == -1) {
            MmsMessageUtils.enableMobileData(this.activity);
        }
    }
}
