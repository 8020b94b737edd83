/*
 * Handles the result of the EULA checkbox dialog. The positive button (which == -1,
 * DialogInterface.BUTTON_POSITIVE) with the box checked dismisses the dialog and starts sign-up;
 * any other button only dismisses it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.tencent.qqphonebook.ui.profile.RegisterForVCodeActivity;

final class EulaToggleCallback implements ToggleCallback {
	final Context context;
	final LoginCallback callback;
	final boolean autoSend;

	EulaToggleCallback(Context context, LoginCallback callback, boolean autoSend) {
		this.context = context;
		this.callback = callback;
		this.autoSend = autoSend;
	}

	@Override
	public void onToggle(int which, boolean isChecked) {
		if (which == -1) {
			if (isChecked) {
				DialogUtil.dismissDialog();
				// Overseas users go to the verification-code screen. If the engine is still
				// loading, a confirm dialog is shown instead. Otherwise an AutoRegister run starts
				// with autoSend passed through.
				if (CountryCodeManager.getInstance().isOverseas()) {
					Intent intent = new Intent(context, RegisterForVCodeActivity.class);
					context.startActivity(intent);
					return;
				} else if (MicroMsgEngine.getInstance().isLoading()) {
					ConfirmDialogHelper.showConfirmDialog(context);
					return;
				} else {
					AutoRegister register = new AutoRegister(context);
					if (callback != null) {
						register.setCallback(callback);
					}
					register.startRegister(autoSend);
					return;
				}
			}
			// Positive with the box unchecked returns without calling dismissDialog.
			return;
		}
		DialogUtil.dismissDialog();
	}
}
