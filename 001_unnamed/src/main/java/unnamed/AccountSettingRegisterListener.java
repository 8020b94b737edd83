/*
 * Positive-button handler that starts RegisterForVCodeActivity from the settings activity and then
 * finishes the settings activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.tencent.qqphonebook.ui.profile.RegisterForVCodeActivity;
import com.tencent.qqphonebook.ui.setting.AccountSettingActivity;

public class AccountSettingRegisterListener implements DialogInterface.OnClickListener {
    final AccountSettingActivity activity;

    public AccountSettingRegisterListener(final AccountSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface v, int msg) {
        if (msg == DialogInterface.BUTTON1) {
            Intent intent = new Intent(this.activity, RegisterForVCodeActivity.class);
            // The registration screen is started before finish is called, so it replaces the
            // settings screen. Any other button leaves both as they are.
            this.activity.startActivity(intent);
            this.activity.finish();
        }
    }
}
