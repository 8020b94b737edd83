/*
 * Handles the buttons of the captcha dialog. The positive button submits the typed code on a
 * background CaptchaFetchThread behind a waiting dialog; any other button drops the activity's
 * captcha input and image.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.lock.LockSafeActivity;

public class CaptchaDialogClickListener implements DialogInterface.OnClickListener {
    final LockSafeActivity activity;
    final String token;

    public CaptchaDialogClickListener(LockSafeActivity activity, String token) {
        this.activity = activity;
        this.token = token;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LockSafeActivity.dismissCaptchaDialogFor(this.activity);
        if (which == DialogInterface.BUTTON_POSITIVE) {
            LockSafeActivity.showWaitingDialogFor(this.activity);
            new CaptchaFetchThread(this).start();
            return;
        }
        // The positive branch returns early because the fetch thread clears these itself once it
        // has read the input.
        LockSafeActivity.setCaptchaInput(this.activity, null);
        LockSafeActivity.setCaptchaImage(this.activity, null);
    }
}
