package unnamed;

import android.os.Message;

/**
 * Verifies the verification code in the background and notifies its handler
 * about the result.
 */
class VerifyCodeThread extends Thread {

	final LoginController outer;
	final String strVCode;

	VerifyCodeThread(LoginController outer, String strVCode) {
		super();
		this.outer = outer;
		this.strVCode = strVCode;
	}

	@Override
	public void run() {
		// Runs off the main thread; the result goes back as message 8195 with the code in arg1.
		int iRet = outer.loginMgr.verifyCode(outer.account, strVCode);
		Logger.debug("Login", "vcode  return value : " + iRet);
		Message isg = outer.internalHandler.obtainMessage(
				8195, iRet, iRet, null);
		outer.internalHandler.sendMessage(isg);
	}
}
