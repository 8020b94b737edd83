/*
 * Cancel button handler that either abandons the login entirely or stops the pending request and
 * shows the current view again, depending on whether the OK button is disabled.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.tencent.qqphonebook.ui.profile.LoginActivity;
import com.tencent.qqpim.sdk.accesslayer.AccountInfoFactory;
import com.tencent.qqphonebook.R;

public class LoginCancelClickListener implements View.OnClickListener {

	final LoginActivity outer;

	public LoginCancelClickListener(LoginActivity outer) {
		this.outer = outer;
	}

	public void onClick(View v) {

		Logger.debug("LoginActivity","buttonCancelClickListener.onClick  enter cur_view = " + LoginActivity.getCurrentView());
		
		LoginActivity.doHideSoftKeyboard(this.outer);
		
		try {
			Button button = (Button) v;
			// Disabled before anything else; it is not re-enabled here.
			button.setEnabled(false);

			int viewIdTop = -1;
			Button btn;

			btn = (Button) this.outer.findViewById(R.id.loginActivityOkButton);

			// A disabled OK button selects the current view as the one to return to, shown again
			// with mode 3; with it enabled, viewIdTop stays -1, account info is cleared and result
			// 101 is reported.
			if (btn.isEnabled() == false)
				viewIdTop = LoginActivity.getCurrentView();
			if (viewIdTop == -1) {
				AccountInfoFactory.getAccountInfo().clear();
				LoginActivity.doLoginResult(this.outer, 101, null);
			} else {
				LoginActivity.getLoginHelper(outer).stop();
				LoginActivity.doShowUI(outer, viewIdTop, 3, 105);
			}
		} catch (Throwable e) {
			// Any failure, such as a missing view, is only logged.
			Logger.debug("LoginActivity","buttonCancelClickListener.onClick Throwable " + e.getMessage());
		}
		Logger.debug("LoginActivity","buttonCancelClickListener.onClick leave");
	}
}
