package unnamed;

import android.os.Message;

/**
 * Verifies the PIM password in the background and notifies its handler about
 * the result
 */
class VerifyPimPwdThread extends Thread {

	final LoginController outer;
	final String strPimPWD;

	VerifyPimPwdThread(LoginController outer, String strPimPWD) {
		super();
		this.outer = outer;
		this.strPimPWD = strPimPWD;
	}

	@Override
	public void run() {
		// Runs off the main thread; the result goes back as message 8196 with the code in arg1.
		int iRet = outer.loginMgr.verifyPimPwd(outer.account, strPimPWD);
		Logger.debug("Login", "pimpwd  return value : " + iRet);
		Message isg = outer.internalHandler.obtainMessage(
				8196, iRet, iRet, null);
		outer.internalHandler.sendMessage(isg);
	}
}
