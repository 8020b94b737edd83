/*
 * On the positive button, reads the checked radio position from DialogUtil and passes it to the
 * activity as the new VTalk mode. Any other button does nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.CallSettingActivity;

public class CallSettingDialogListener implements DialogInterface.OnClickListener {
    final CallSettingActivity activity;
    public CallSettingDialogListener(CallSettingActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (which != DialogInterface.BUTTON_POSITIVE) {
            return;
        }
        int currentRadio = DialogUtil.getCheckedPosition();
        CallSettingActivity.callSetVTalkMode(activity, currentRadio);
    }
}
