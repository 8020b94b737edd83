/*
 * Submits the typed captcha code for the activity's QQ account off the UI thread, retrying every
 * 400 ms until LoginManager returns a result. It then dismisses the loading view and posts that
 * result, as a Message's obj, to the activity's message handler. Last, it clears the captcha input
 * and image that the listener's activity holds.
 */
package unnamed;

import android.os.Message;

import com.tencent.qqphonebook.ui.lock.LockSafeActivity;

class CaptchaFetchThread extends Thread {
    final CaptchaDialogClickListener listener;
    LoginResult result;

    CaptchaFetchThread(CaptchaDialogClickListener listener) {
        super();
        this.result = null;
        this.listener = listener;
    }

    @Override
    public void run() {
        // The loop ends only on a non-null result. An interruption is logged, and the next pass
        // sleeps and submits again; a null pointer turns into an OTHER_ERROR result.
        while (this.result == null) {
            try {
                Thread.sleep(400);
                this.result = LoginManager.getInstance().submitVerifyCode(LockSafeActivity.getQqAccount(this.listener.activity), this.listener.token, LockSafeActivity.getCaptchaInput(this.listener.activity).getText().toString());
            } catch (InterruptedException e) {
                e.printStackTrace();
                Logger.d("LSC", e.getMessage());
            } catch (NullPointerException e) {
                // The captcha input may already be gone; report a generic failure.
                this.result = new LoginResult(LoginStatus.OTHER_ERROR);
                e.printStackTrace();
            }
        }
        LockSafeActivity.dismissLoadingFor(this.listener.activity);
        Message message = new Message();
        message.obj = this.result;
        LockSafeActivity.getMessageHandler(this.listener.activity).sendMessage(message);
        // These are cleared only after the message is sent, since each pass of the loop read the
        // input's text until then.
        LockSafeActivity.setCaptchaInput(this.listener.activity, null);
        LockSafeActivity.setCaptchaImage(this.listener.activity, null);
    }
}
