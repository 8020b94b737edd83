/*
 * Dialog button handler that halts any login in progress and then reports result code 101 to the
 * login activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.profile.LoginActivity;

/**
 * Stops the running login when the dialog button is clicked.
 */
public class CancelLoginDialogListener implements DialogInterface.OnClickListener {

	final LoginActivity outer;

	public CancelLoginDialogListener(LoginActivity outer) {
		this.outer = outer;
	}

	public void onClick(DialogInterface dialog, int which) {
		
		// Stop is only called when a helper exists; the 101 result is sent either way.
		if (LoginActivity.getLoginHelper(outer) != null) {
			LoginActivity.getLoginHelper(outer).stop();
		}
		LoginActivity.doLoginResult(outer,101, null);
	}
}
