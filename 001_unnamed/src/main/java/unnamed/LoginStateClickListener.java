package unnamed;

import android.os.Message;
import android.view.View;

import com.tencent.qqphonebook.ui.profile.QQLoginActivity;

/**
 * Requests a verify code for the current account on a thread of its own, hides the verify-code
 * area, and posts the result to the handler.
 */
public class LoginStateClickListener implements View.OnClickListener {
	final QQLoginActivity activity;
	
	public LoginStateClickListener(QQLoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		new Thread() {
			@Override
			public void run() {
				LoginResult rs = LoginManager.getInstance().requestVerifyCode(QQLoginActivity.getAccount(activity));
				QQLoginActivity.setVerifyCodeVisible(activity, false);
				Message msg = new Message();
				msg.obj = rs;
				QQLoginActivity.getHandler(activity).sendMessage(msg);
			}
		}.start();
	}
}
