/*
 * Dialog listener that acts only on the positive button by posting an AccountLogoutRunnable to the
 * activity's UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.setting.AccountSettingActivity;

public class AccountLogoutClickListener implements DialogInterface.OnClickListener {
    final AccountSettingActivity activity;

    public AccountLogoutClickListener(final AccountSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int btn) {
        // BUTTON1 is the positive button, so cancel or neutral leave the login state untouched.
        if(btn != DialogInterface.BUTTON1) {
            return;
        }

        activity.runOnUiThread(new AccountLogoutRunnable(this));
    }
}
