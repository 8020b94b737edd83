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
        // The request runs off the UI thread, as the login threads do; its result goes to the handler.
        new Thread() {
            @Override
            public void run() {
                LoginResult result = LoginManager.getInstance().requestVerifyCode(LockSafeActivity.getQqAccount(activity));
                // Busy is cleared so the handler opens the new captcha without the busy toast.
                LockSafeActivity.setBusy(activity, false);
                Message message = new Message();
                message.obj = result;
                LockSafeActivity.getMessageHandler(activity).sendMessage(message);
            }
        }.start();
    }
}
