package unnamed;

import android.os.Message;
import android.view.View;

import com.tencent.qqphonebook.ui.lock.LockSafeActivity;

/**
 * Asks for a new captcha and feeds the result through the same handler as a login result.
 */
public class CaptchaRefreshClickListener implements View.OnClickListener {
    final LockSafeActivity activity;

    public CaptchaRefreshClickListener(LockSafeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This call runs on the UI thread.
        LoginResult result = LoginManager.getInstance().requestVerifyCode(LockSafeActivity.getQqAccount(this.activity));
        // Busy is cleared so the handler opens the new captcha without the busy toast.
        LockSafeActivity.setBusy(this.activity, false);
        Message message = new Message();
        message.obj = result;
        LockSafeActivity.getMessageHandler(this.activity).sendMessage(message);
    }
}
