/*
 * Opens the system settings screen with the android.settings.SETTINGS intent action when the
 * dialog's positive button is pressed; other buttons do nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

public class SettingsDialogListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (i == DialogInterface.BUTTON_POSITIVE) {
            activity.startActivity(new Intent("android.settings.SETTINGS"));
        }
    }

    final CombineComposeMsgActivity activity;

    public SettingsDialogListener(CombineComposeMsgActivity activity) {
        this.activity = activity;
    }
}
