/*
 * Turns messages posted by the login controller into screen changes on the login activity: each
 * message code either selects which view to show or which result code to report. Message 100
 * stores a user name on the activity, 8211 asks the helper to run a login again, and 8203 records
 * the account name in account preferences after reporting result 100.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqphonebook.ui.profile.LoginActivity;

/**
 * Main login activity handler
 */
public class LoginActivityHandler extends Handler {

	final LoginActivity outer;
	
    public LoginActivityHandler(LoginActivity outer) {
    	this.outer = outer;
    }

	@Override
	public void handleMessage(Message msg) {
		
		Logger.debug("LoginActivity", "handleMessage  enter");
		Logger.debug("LoginActivity","msg.what = " + msg.what + " cur_view = " + LoginActivity.getCurrentView());
		super.handleMessage(msg);
		switch (msg.what) {
		case 100:
			outer.userName = (String) msg.obj;
			break;
		case 4097:
			// A 4097 message redraws the current view unless view 4 is showing.
			if(LoginActivity.getCurrentView() != 4)
				LoginActivity.doShowUI(outer, LoginActivity.getCurrentView(), 0, 105);
			break;
		case 8194:
			// Ends with result 101, the same code the cancel paths send.
			LoginActivity.doLoginResult(outer, 101, null);
			break;
		case 8198:
			LoginActivity.doShowUI(outer, 1, 0, 105);
			break;
		case 8200:
			// 8200 and 8201 hand off to the activity to prepare the verification code and PIM
			// password screens.
			LoginActivity.doInitVerificationCodeUI(outer);
			break;
		case 8201:
			LoginActivity.doInitPimPwdUI(outer);
			break;
		case 8203:
			LoginActivity.doLoginResult(outer, 100, null);
			// On success the account name is stored under BELNONOR_ACCOUNT, taken from the auth
			// account for auth logins and otherwise from the account info's country code.
			ConfigStore settings = ConfigManager.getInstance()
					.getAccountPrefs();
			String strUsername = null;
			if (LoginActivity.isAuthLoginMode(outer))
				strUsername = LoginActivity.getAuthAccount(outer);
			else
				strUsername = AccountInfo.getInstance().getCountryCode();
			settings.putString("BELNONOR_ACCOUNT", strUsername);
			break;
		case 8204:
			// 8204, 8205 and 8208 all end with result 104.
			LoginActivity.doLoginResult(outer, 104, null);
			break;
		case 8205:
			LoginActivity.doLoginResult(outer, 104, null);
			break;
		case 8206:
			// 8206 and 8207 switch to view 2 and view 3, the views on which the OK button submits
			// a verification code and a PIM password.
			LoginActivity.doShowUI(outer, 2, 2, 102);
			break;
		case 8207:
			LoginActivity.doShowUI(outer, 3, 2, 103);
			break;
		case 8208:
			LoginActivity.doLoginResult(outer, 104, null);
			break;
		case 8211:
			// Requires the activity's login helper to be set.
			LoginActivity.getLoginHelper(outer).triggerLogin();
			break;
		case 8212:
			LoginActivity.doLoginResult(outer, 103, null);
			break;
		default:
			;
		}

		Logger.debug("LoginActivity", "handleMessage  leave");
	}
}
