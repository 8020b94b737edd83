/*
 * Handles the submit click by reading the code field. Non-blank text is handed as an
 * AuthorizationRequestRunnable to the executor from AppRuntime.getCoreConfig(); blank input only
 * shows a prompt toast.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.sync.SyncAuthorizationActivity;

public class AuthorizationSubmitListener implements View.OnClickListener {
	public AuthorizationSubmitListener(final SyncAuthorizationActivity $activity) {
		super();
		activity = $activity;
	}

	final SyncAuthorizationActivity activity;

	public void onClick(final View v) {
		final Editable editable = activity.getCodeInput(activity).getText();
		String codeString = "";
		// A null Editable is treated like an empty field.
		if (null != editable) {
			codeString = editable.toString();
		}

		if (!"".equals(codeString.trim())) {
			// The untrimmed text is passed on, and the runnable trims it.
			AppRuntime.getCoreConfig().execute(new AuthorizationRequestRunnable(AuthorizationSubmitListener.this, codeString));
		} else {
			ToastUtils.showToastWithDuration("请输入授权码", Toast.LENGTH_SHORT);
		}
	}
}
