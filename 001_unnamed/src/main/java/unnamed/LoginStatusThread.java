/*
 * Runs a login for one account and password off the UI thread. It sleeps 600 ms before each
 * attempt and retries until LoginManager.loginForResult returns non-null. It then dismisses the
 * activity's loading view and posts the result as a Message's obj to the activity's handler.
 */
package unnamed;

import android.os.Message;

import com.tencent.qqphonebook.ui.lock.LockSafeActivity;

public class LoginStatusThread extends Thread {
    final LockSafeActivity activity;
    final String account;
    final String password;
    LoginResult result;

    public LoginStatusThread(LockSafeActivity activity, String name, String account, String password) {
        super(name);
        this.result = null;
        this.activity = activity;
        this.account = account;
        this.password = password;
    }

    @Override
    public void run() {
        // Keep polling until the login manager hands back a result.
        while (this.result == null) {
            try {
                Thread.sleep(600);
                this.result = LoginManager.getInstance().loginForResult(this.account, this.password);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        LockSafeActivity.dismissLoadingFor(this.activity);
        Message message = new Message();
        message.obj = this.result;
        LockSafeActivity.getMessageHandler(this.activity).sendMessage(message);
    }
}
