/*
 * Confirmation dialog handler that calls MmsSettingActivity.runToggleNotify only for the positive
 * button; any other button changes nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.setting.MmsSettingActivity;

public class MmsSettingConfirmClickListener implements DialogInterface.OnClickListener {
    final MmsSettingActivity activity;

    public MmsSettingConfirmClickListener(MmsSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        if (whichButton == DialogInterface.BUTTON_POSITIVE) {
            MmsSettingActivity.runToggleNotify(activity);
        }
    }
}
