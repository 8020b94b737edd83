/*
 * Handles a dialog for LockPasswordSettingActivity. On the positive button it sets RESULT_OK,
 * opens the private-space conversation list when the activity is in private-space mode, and
 * finishes; other buttons do nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.app.Activity;

import com.tencent.qqphonebook.ui.lock.LockPasswordSettingActivity;

public class PasswordSettingConfirmListener implements DialogInterface.OnClickListener {
    final LockPasswordSettingActivity activity;

    public PasswordSettingConfirmListener(LockPasswordSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            this.activity.setResult(Activity.RESULT_OK);
            if (LockPasswordSettingActivity.isPrivateSpaceMode(this.activity)) {
                PrivateSpaceManager.openConversationList(this.activity);
            }
            this.activity.finish();
        }
    }
}
