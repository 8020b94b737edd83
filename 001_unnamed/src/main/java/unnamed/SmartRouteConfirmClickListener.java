/*
 * Saves the smart-route choice from a choice dialog. This happens only when the positive button is
 * pressed and the checked position differs from the one the dialog started with.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.setting.MmsSettingActivity;

public class SmartRouteConfirmClickListener implements DialogInterface.OnClickListener {
    final MmsSettingActivity activity;
    /**
     * The checked position at the moment the dialog was built.
     */
    final int expectedState;

    public SmartRouteConfirmClickListener(MmsSettingActivity activity, int expectedState) {
        this.activity = activity;
        this.expectedState = expectedState;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        if (whichButton == DialogInterface.BUTTON_POSITIVE) {
            int currentState = DialogUtil.getCheckedPosition();
            if (expectedState != currentState) {
                // Position 0 means enabled. For example, moving from 1 to 0 stores true and
                // updates the row, while pressing OK on an unchanged position writes nothing.
                boolean desired = (currentState == 0);
                ConfigManager.getInstance().getDefaultPrefs().putBoolean("SET_ENABLE_SMART_ROUTE_MSG", desired);
                MmsSettingActivity.runUpdateSmartRouteRow(activity, desired, false);
            }
        }
    }
}
