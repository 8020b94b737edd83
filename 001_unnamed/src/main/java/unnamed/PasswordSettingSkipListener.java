/*
 * Handles a dialog for LockPasswordSettingActivity. The negative button opens LockSafeActivity,
 * carrying PRIVATE_SPACE_MODE when set, then finishes. The positive button finishes as
 * PasswordSettingConfirmListener does, opening the private-space conversation list first when
 * needed. Any other button does nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.app.Activity;
import android.content.Intent;

import com.tencent.qqphonebook.ui.lock.LockPasswordSettingActivity;
import com.tencent.qqphonebook.ui.lock.LockSafeActivity;

public class PasswordSettingSkipListener implements DialogInterface.OnClickListener {
    final LockPasswordSettingActivity activity;

    public PasswordSettingSkipListener(LockPasswordSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            // The new activity is started before this one sets its result and finishes.
            Intent intent = new Intent(this.activity, LockSafeActivity.class);
            if (LockPasswordSettingActivity.isPrivateSpaceMode(this.activity)) {
                intent.putExtra("PRIVATE_SPACE_MODE", true);
            }
            this.activity.startActivity(intent);
            // The result is RESULT_OK in both branches.
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finish();
        } else if (which == DialogInterface.BUTTON_POSITIVE) {
            this.activity.setResult(Activity.RESULT_OK);
            if (LockPasswordSettingActivity.isPrivateSpaceMode(this.activity)) {
                PrivateSpaceManager.openConversationList(this.activity);
            }
            this.activity.finish();
        }
    }
}
