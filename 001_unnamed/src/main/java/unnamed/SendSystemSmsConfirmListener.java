package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.setting.MmsSettingActivity;

/**
 * Confirm-dialog listener for "send through the system SMS screen"; only the positive button (-1)
 * turns the option on.
 */
public class SendSystemSmsConfirmListener implements DialogInterface.OnClickListener {
    final MmsSettingActivity activity;

    public SendSystemSmsConfirmListener(MmsSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface arg0, int whichButton) {
        if (whichButton == -1) {
            MmsSettingActivity.runToggleSendSystemSms(activity);
        }
    }
}
