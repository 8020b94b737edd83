/*
 * Routes the controller's internal messages on its thread: 8202 starts a new LoginThread, while
 * 8193, 8195 and 8196, posted by the login, code and PIM password threads, pass arg1 as the error
 * code to handleLoginResult.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Handles login threads' callbacks
 */
class LoginControllerHandler extends Handler {

	final LoginController outer;

	LoginControllerHandler(LoginController outer) {
		super();
		this.outer = outer;
	}

	@Override
	public void handleMessage(Message msg) {
		Logger.debug("Login", "handleMessage enter ");
		super.handleMessage(msg);

		switch (msg.what) {
		case 8202:
			LoginThread lthr = new LoginThread(outer);
			lthr.start();
			break;
		case 8195:
			outer.handleLoginResult(msg.what, msg.arg1);
			break;
		case 8196:
			outer.handleLoginResult(msg.what, msg.arg1);
			break;
		case 8193:
			outer.handleLoginResult(msg.what, msg.arg1);
			break;
		default:
			;
		}

		Logger.debug("Login", "handleMessage leave ");
	}
}
