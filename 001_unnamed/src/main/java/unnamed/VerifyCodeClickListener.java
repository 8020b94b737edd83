/*
 * A click on the verify-code image in QQLoginActivity requests a new code, passing the session
 * saved with the current one.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.profile.QQLoginActivity;

public class VerifyCodeClickListener implements View.OnClickListener {
	final QQLoginActivity activity;
	
	public VerifyCodeClickListener(QQLoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		QQLoginActivity.refreshVerifyCode(activity, QQLoginActivity.getVerifySession(activity));
	}

}
