/*
 * OK button handler whose action depends on the activity's current view: view 1 checks the account
 * and password and starts a login, view 2 submits a verification code, and view 3 submits a PIM
 * password. Each branch validates its field first, showing a tip, focusing the field and selecting
 * its text on failure, then switches the view with mode 1 before calling the login helper.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.tencent.qqphonebook.ui.profile.LoginActivity;
import com.tencent.qqphonebook.R;

public class LoginOkClickListener implements View.OnClickListener {

	final LoginActivity outer;
	
	public LoginOkClickListener(LoginActivity outer) {
		this.outer = outer;
	}

	public void onClick(View v) {

		Logger.debug("LoginActivity","buttonOkClickListener.onClick  enter cur_view = " + LoginActivity.getCurrentView());
		LoginActivity.doHideSoftKeyboard(outer);
		EditText editText;
		try {
			if (LoginActivity.getCurrentView() == 1) {
				editText = (EditText) outer.findViewById(R.id.login_account_et);
				// Accounts shorter than 5 characters or starting with 0 are refused, so 1234 and
				// 012345 both fail while 12345 passes.
				if ((editText.getText().toString().length() < 5)
						|| editText.getText().toString()
								.startsWith("0")) {
					String strErr = outer.getResources().getString(
							2131165498);
					LoginActivity.doShowTip(outer, strErr);
					editText.requestFocus();
					editText.selectAll();
					return;
				}
				String strAccount = editText.getText().toString();
				editText = (EditText) outer.findViewById(R.id.login_pwd_et);
				// Only an empty password is refused; a password of spaces passes.
				if (editText.getText().toString().equals("")) {
					String strErr = outer.getResources().getString(
							2131165499);
					LoginActivity.doShowTip(outer, strErr);
					editText.requestFocus();
					editText.selectAll();
					return;
				}
				String strPWD = editText.getText().toString();
				CheckBox chkBox = (CheckBox) outer
						.findViewById(R.id.checkBoxSavePassword);
				Logger.debug("登录确定Button", "b_SavePWDFlag = " + false);
				LoginActivity.doShowUI(outer, 1, 1, 105);
				// The check box state is passed to startLogin as its save flag.
				LoginActivity.getLoginHelper(outer).startLogin(strAccount, strPWD,
						chkBox.isChecked());
			} else if (LoginActivity.getCurrentView() == 2) {
				editText = (EditText) outer.findViewById(R.id.login_vcode_et);
				String strVCode = editText.getText().toString();
				// An empty code shows a tip and keeps view 2 without contacting the helper.
				if (strVCode.equals("")) {
					String strErr = outer.getResources().getString(
							2131165500);
					LoginActivity.doShowTip(outer, strErr);
					editText.requestFocus();
					editText.selectAll();
					return;
				}
				LoginActivity.doShowUI(outer, 2, 1, 105);
				LoginActivity.getLoginHelper(outer).verifyCode(strVCode);
			} else if (LoginActivity.getCurrentView() == 3) {
				editText = (EditText) outer
						.findViewById(R.id.login_qqpimpwd_et);
				String strPimPWD = editText.getText().toString();
				if ((strPimPWD == null) || (strPimPWD.equals(""))) {
					String strErr = outer.getResources().getString(
							2131165499);
					LoginActivity.doShowTip(outer, strErr);
					editText.requestFocus();
					editText.selectAll();
					return;
				}
				// Like the other branches, the view switch happens before the helper call starts
				// its thread.
				LoginActivity.doShowUI(outer, 3, 1, 105);
				LoginActivity.getLoginHelper(outer).verifyPimPwd(strPimPWD);
			}
		} catch (Throwable e) {
			// Any exception, for instance from a missing view or helper, is only logged and the
			// click is dropped.
			Logger.debug("LoginActivity","buttonOkClickListener Throwable " + e.getMessage());
		}
		Logger.debug("LoginActivity","buttonOkClickListener.onClick leave");
	}
}
