/*
 * Click listener that asks the login activity to open its password page, whatever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.profile.LoginActivity;

public class LoginModeClickListener implements View.OnClickListener {
	
	final LoginActivity outer;

	public LoginModeClickListener(LoginActivity outer) {
		this.outer = outer;
	}

	public void onClick(View v) {
		LoginActivity.doOpenPasswordPage(outer);
	}
}
