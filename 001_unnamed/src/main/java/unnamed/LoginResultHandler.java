/*
 * Turns the LoginResult carried in each Message's obj into UI on the lock-safe activity. Success
 * either moves on to password setting or saves the account and finishes. A verify-code result
 * shows the captcha with its session, and each failure status shows a message dialog.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.lock.LockPasswordSettingActivity;
import com.tencent.qqphonebook.ui.lock.LockSafeActivity;

public class LoginResultHandler extends Handler {
    final LockSafeActivity activity;

    public LoginResultHandler(LockSafeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        LoginResult result = (LoginResult) msg.obj;
        super.handleMessage(msg);
        switch (result.status) {
            case LOGIN_SUCC:
                // When the activity is changing its password, success opens
                // LockPasswordSettingActivity and finishes without storing the account or showing
                // the toast.
                if (LockSafeActivity.isChangingPassword(this.activity)) {
                    this.activity.startActivity(new Intent(this.activity, LockPasswordSettingActivity.class));
                    this.activity.finish();
                    return;
                }
                // Otherwise the QQ account itself is stored through setSafePassword. This is the
                // value LockTabPatternListener checks for being non-empty before it shows the
                // forget view.
                LockPrefs.setSafePassword(LockSafeActivity.getQqAccount(this.activity));
                Toast.makeText(this.activity, "\u5173\u8054QQ\u5e10\u53f7\u6210\u529f", Toast.LENGTH_LONG).show();
                if (LockSafeActivity.isPrivateSpaceMode(this.activity)) {
                    PrivateSpaceManager.openConversationList(this.activity);
                }
                this.activity.finish();
                return;
            case LOGIN_RECV_VERIFYCODE:
                Bitmap verificationCode = result.verifyImage;
                if (verificationCode == null) {
                    LockSafeActivity.showMessageFor(this.activity, 2131166823, this.activity.getString(2131166819), 2131166247);
                    return;
                }
                // If the activity is already busy, only a toast is added. Either way the busy flag
                // ends up true and the captcha is shown with the result's session.
                if (LockSafeActivity.isBusy(this.activity)) {
                    ToastUtils.showToastResWithDuration(2131166812, Toast.LENGTH_LONG);
                } else {
                    LockSafeActivity.setBusy(this.activity, true);
                }
                LockSafeActivity.showCaptchaFor(this.activity, verificationCode, result.verifySession);
                return;
            case SEND_LOGIN_MSG_ERROR:
            // CHANGE_TOKEN_SUCC shares this branch with the three error statuses, so it too ends
            // in a message dialog.
            case CHANGE_TOKEN_SUCC:
            case OTHER_ERROR:
            case LOGIN_FAILED:
                // A null or empty errorMessage falls back to a fixed string resource and skips the
                // link setup below.
                if (result.errorMessage == null || result.errorMessage.equals("")) {
                    LockSafeActivity.showMessageFor(this.activity, 2131166823, this.activity.getString(2131166819), 2131166247);
                    return;
                }
                LockSafeActivity.showMessageFor(this.activity, 2131166823, result.errorMessage, 2131166247);
                TextView messageView = (TextView) LockSafeActivity.getProgressDialog(this.activity).findViewById(2131427450);
                // 15 is the value of Linkify.ALL, so web, email, phone and map text in the message
                // becomes links.
                messageView.setAutoLinkMask(15);
                messageView.setText(result.errorMessage);
                return;
            case LOGIN_TIMEOUT:
                LockSafeActivity.showMessageFor(this.activity, 2131166818, this.activity.getString(2131166821), 2131166247);
                return;
            case LOGIN_PASS_ERROR:
                LockSafeActivity.showMessageFor(this.activity, 2131166823, this.activity.getString(2131166820), 2131166247);
                return;
            default:
        }
    }
}
