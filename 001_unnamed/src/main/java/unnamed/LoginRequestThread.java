/*
 * Runs a login for the given username and password off the UI thread, retrying until LoginManager
 * returns a result. It then hides the progress dialog and posts the result as the message obj to
 * the activity handler.
 */
package unnamed;

import android.os.Message;

import com.tencent.qqphonebook.ui.profile.QQLoginActivity;

public class LoginRequestThread extends Thread {

	final QQLoginActivity activity;
	final String username;
	final String password;
	LoginResult result = null;
	
	public LoginRequestThread(QQLoginActivity activity, String username, String password) {
		this.activity = activity;
		this.username = username;
		this.password = password;
	}

	@Override
	public void run() {
		Message msg;

		// Each attempt waits 600 ms first, and the loop repeats while loginForResult returns null;
		// an interrupted sleep is only printed and the loop tries again.
		while (result == null) {
			try {
				Thread.sleep(600);
				result = LoginManager.getInstance().loginForResult(username, password);
			} catch (InterruptedException ex) {

				ex.printStackTrace();
			}
		}
		// 隐藏 等待对话框
		QQLoginActivity.dismissProgressDialog(activity);

		msg = new Message();

		// A trimmed username of 1 to 4 characters, e.g. " 1234 ", forces QQNUM_ERROR whatever the
		// result said; empty or 5 or more characters keep the status.
		if (username != null && username.trim().length() >= 1 && username.trim().length() <= 4) {
			result.status = LoginStatus.QQNUM_ERROR;
		}
		msg.obj = result;

		// 发送登陆处理消息
		QQLoginActivity.getHandler(activity).sendMessage(msg);
	}
}
