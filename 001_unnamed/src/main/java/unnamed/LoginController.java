/*
 * Holds the account and password for one login attempt and drives it through background threads:
 * startLogin and triggerLogin post message 8202 to an internal handler, which starts a
 * LoginThread, while the verify methods start their own threads. Each thread posts its return code
 * back to that handler, and handleLoginResult maps the code to a message for the callback handler
 * passed in at construction. The threads read and write this controller's fields directly. A phone
 * login builds the account from stored account info; the other mode reads both account and
 * password from it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.tencent.qqpim.sdk.accesslayer.LoginMgrFactory;
import com.tencent.qqpim.sdk.accesslayer.interfaces.ILoginMgr;

public class LoginController {

	boolean isPhoneLogin = false;
	private Context context = null;

	public final int arraySize = 10;
	private String[] historyAccounts = new String[arraySize];
	private String[] historyPasswords = new String[arraySize];

	ILoginMgr loginMgr;
	String account = null;
	String password = null;

	private boolean inLoginCenter = false;
	/**
	 * Set by stop while inLoginCenter is true; the next LoginThread clears it and reports 8198
	 * instead of logging in.
	 */
	boolean stopRequested = false;
	Handler callbackHandler = null;
	/**
	 * Created in the constructor with no looper argument, so it handles messages on the thread
	 * that built the controller.
	 */
	Handler internalHandler;

	public String getAccount() {
		return account;
	}

	public String getPassword() {
		return password;
	}

	public LoginController(Context ctx, Handler hand, boolean isPhoneLogin) {
		this.internalHandler = new LoginControllerHandler(this);

		this.isPhoneLogin = isPhoneLogin;

		if (isPhoneLogin) {
			this.loginMgr = LoginMgrFactory.getLoginMgr(ctx, 2);
			account = String.valueOf(AccountInfo.getInstance().getQxinId());

			if (CountryCodeManager.getInstance().isOverseas()) {
				account = PhoneFormatter.formatId(account, true);
			} else {
				// Non-overseas ids without a leading plus get the +86 prefix, so 13800000000
				// becomes +8613800000000.
				if (account.charAt(0) != '+') {
					account = String.format("+86%s", account);
				}
			}

			String ext = AccountInfo.getInstance().getExtraData();
			// A blank extra value falls back to the temp id string as the password.
			if (BlankStringUtil.isBlankTrim(ext))
				password = AccountInfo.getInstance().getTempIdString();
			else
				password = ext;
		} else {
			this.loginMgr = LoginMgrFactory.getLoginMgr(ctx, 1);
			this.account = AccountInfo.getInstance().getDisplayAlias();
			this.password = AccountInfo.getInstance().getAreaCode();
		}
		this.callbackHandler = hand;
		this.context = ctx;
	}

	public Bitmap getVCodeBitmap() {
		return SyncSdkContext.loadBitmap(loginMgr.getVCodeBitmapUrl());
	}

	public void stop() {
		Logger.debug("Login", "stop enter bIsInLC = " + inLoginCenter);
		// Inside the login center the stop is only recorded for LoginThread to act on; otherwise
		// the login manager is stopped directly.
		if (inLoginCenter) {
			stopRequested = true;
		} else
			loginMgr.stop();
		Logger.debug("Login", "stop leave bIsInLC = " + inLoginCenter);
	}

	public void autoLogin() {
		Logger.debug("Login", "autoLogin enter");
		Logger.debug("Login", "autologin  strAccout = " + account);

		startLogin(account, password, true);
		Logger.debug("Login", "autoLogin leave");
	}

	public void triggerLogin() {
		// Starts a login with the stored account and password, unlike startLogin, which replaces
		// them first.
		Message isa = internalHandler.obtainMessage(
				8202, 0, 0, null);
		internalHandler.sendMessage(isa);
	}

	public void startLogin(String strUsr, String strPWD, boolean b_SavePWDFlag) {
		// For a phone login only the password is replaced, keeping the account built in the
		// constructor.
		if (!isPhoneLogin) {
			// save the strUsr state locally
			this.account = strUsr;
			this.password = strPWD;
		} else {
			this.password = strPWD;
		}

		Message isw = internalHandler.obtainMessage(
				8202, 0, 0, null);
		internalHandler.sendMessage(isw);
	}

	public void verifyCode(String strVCode) {
		Logger.debug("Login", "vcode enter");
		new VerifyCodeThread(this, strVCode).start();
		Logger.debug("Login", "vcode leave");
	}

	public void verifyPimPwd(String strPimPWD) {
		Logger.debug("Login", "pimpwd enter");
		new VerifyPimPwdThread(this, strPimPWD).start();
		Logger.debug("Login", "pimpwd leave");
	}

	/**
	 * Maps an error code to a callback message, for example 0 to 8203, 101 to 8200, 1003 to 8201
	 * and -1000 to 4097; codes 203, 205, 209 and 1004 also carry a tip string, and any unlisted
	 * code becomes 8208 with a general tip and an info log entry. arg1 holds the message that
	 * carried the result and arg2 the raw code.
	 */
	final void handleLoginResult(int iMSG, int iErrCode) {
		Logger.debug("Login", "handleLoginResult enter iMSG = " + iMSG);
		Message isg = null;
		String strTip = null;

		isg = callbackHandler.obtainMessage();
		switch (iErrCode) {
		case -1000:
			isg.what = 4097;
			break;
		case 0:
			isg.what = 8203;
			break;
		case 101:
			isg.what = 8200;
			break;
		case 203:
			strTip = context.getString(2131165551);
			isg.what = 8205;
			break;
		case 205:
			strTip = context.getString(2131165552);
			isg.what = 8204;
			break;
		case 209:
			strTip = context.getString(2131165553);
			isg.what = 8206;
			break;
		case 1003:
			isg.what = 8201;
			break;
		case 1004:
			strTip = context.getString(2131165554);
			isg.what = 8207;
			break;
		default:
			strTip = context.getString(2131165549);
			isg.what = 8208;

			String logCat = "default";
			String tag = "ret=";

			Logger.info(logCat, new Object[] { tag + iErrCode });

			break;
		}
		isg.arg1 = iMSG;
		isg.arg2 = iErrCode;
		isg.obj = strTip;
		callbackHandler.sendMessage(isg);
		Logger.debug("Login", "handleLoginResult leave ");
	}

}
