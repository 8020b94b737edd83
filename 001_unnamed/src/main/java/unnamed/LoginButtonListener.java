/*
 * Copies the typed account and password into QQLoginActivity, then runs a fixed sequence of checks
 * and starts the login only if every check passes. Each failed check shows a toast or dialog and
 * returns.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.profile.QQLoginActivity;
import com.tencent.qqphonebook.R;

public class LoginButtonListener implements View.OnClickListener {
	final QQLoginActivity activity;
	
	public LoginButtonListener(QQLoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// The fields are copied before any check, so the later getAccount and getPassword calls
		// read what was just typed.
		QQLoginActivity.setAccount(activity, QQLoginActivity.getAccountEdit(activity).getText()
				.toString());

		QQLoginActivity.setPassword(activity, QQLoginActivity.getPasswordEdit(activity).getText()
				.toString());

		// The login-allowed check and the network check come before the empty-field tests. So an
		// empty account with no network shows the network dialog, not the account toast.
		if (!QQLoginActivity.isLoginAllowed(activity)) {
			ToastUtils.showToastResWithDuration(R.string.login_hint_notsave_accountinfo, 200);
			return;
		}
		if (!NetworkStateUtil.isNetworkConnected2()) {
			QQLoginActivity.showNoNetworkDialog(activity);
			return;
		}

		// equals("") only rejects an empty string; an account made of spaces passes on to
		// startLogin.
		if (QQLoginActivity.getAccount(activity).equals("")) {
			ToastUtils.showToastResWithDuration(R.string.notice_account_not_null, 200);
			return;
		}

		if (QQLoginActivity.getPassword(activity).equals("")) {
			ToastUtils.showToastResWithDuration(R.string.notice_password_not_null, 200);
			return;
		}

		QQLoginActivity.startLogin(activity, QQLoginActivity.getAccount(activity), QQLoginActivity.getPassword(activity));
	}
}
