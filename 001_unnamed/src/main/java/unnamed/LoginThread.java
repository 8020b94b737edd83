/*
 * Runs one login attempt off the UI thread using the controller's account and password, then posts
 * the return code to the controller's internal handler as 8193. If a stop was recorded first, it
 * instead clears the flag and sends 8198 straight to the callback handler without logging in.
 */
package unnamed;

import android.os.Message;

import com.tencent.qqpim.sdk.accesslayer.StatisticsFactory;

/**
 * Logs in in the background and notifies its handler about the result
 */
public class LoginThread extends Thread {

	final LoginController outer;

	public LoginThread(LoginController controller) {
		super();
		this.outer = controller;
	}

	@Override
	public void run() {
		if (outer.stopRequested) {
			outer.stopRequested = false;
			Message isg = outer.callbackHandler
					.obtainMessage(8198);
			outer.callbackHandler.sendMessage(isg);
		} else {
			if (outer.isPhoneLogin) {
				// A phone login with a blank password flushes the dispatcher and takes the temp id
				// string as the password before calling the manager.
				if (BlankStringUtil.isBlankTrim(outer.password)) {
					MicroMsgEngine.dispatcher().flush();
					outer.password = AccountInfo.getInstance().getTempIdString();
				}
			}

			int iRet = outer.loginMgr.login(outer.account, outer.password);

			// A zero return also triggers a remote sync check through the statistics util.
			if (iRet == 0) {
				StatisticsFactory.getStatisticsUtil().collectRemoteSyncCheck();
			}

			Logger.debug("Login", "LoginThread run return value : " + iRet);

			String logCat = "LoginThread";
			String tag = "ret=";
			String accountTag = "strAccount=";
			Logger.info(logCat, new Object[] { tag + iRet + accountTag + outer.account });

			Message isg = outer.internalHandler.obtainMessage(
					8193, iRet, iRet);
			outer.internalHandler.sendMessage(isg);
		}
	}
}
