/*
 * Submits the verify code for QQLoginActivity's account off the UI thread, retrying every 400 ms
 * until LoginManager returns a result. It then hides the progress dialog, posts the result to the
 * handler and clears the verify-code edit and image.
 */
package unnamed;

import android.os.Message;
import android.widget.EditText;
import android.widget.ImageView;

import com.tencent.qqphonebook.ui.profile.QQLoginActivity;

class RetryLoginThread extends Thread {
	final ConfirmLoginDialogListener listener;
	LoginResult result = null;
	
	RetryLoginThread(ConfirmLoginDialogListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		Message msg;
		while (result == null) {
			try {
				Thread.sleep(400);
				// A missing verify-code edit sends an empty code instead.
				result = LoginManager.getInstance().submitVerifyCode(QQLoginActivity.getAccount(listener.activity), listener.account,
						(QQLoginActivity.getVerifyCodeEdit(listener.activity) != null ? QQLoginActivity.getVerifyCodeEdit(listener.activity)
								.getText().toString() : ""));
			} catch (InterruptedException ex) {
				ex.printStackTrace();
				Logger.d("LSC", ex.getMessage());
			}
		}
		// 隐藏 等待对话框
		QQLoginActivity.dismissProgressDialog(listener.activity);
		msg = new Message();
		msg.obj = result;
		QQLoginActivity.getHandler(listener.activity).sendMessage(msg); // 发送登陆处理消息
		QQLoginActivity.setVerifyCodeEdit(listener.activity, (EditText)null);
		QQLoginActivity.setVerifyCodeImage(listener.activity, (ImageView)null);
	}
}
