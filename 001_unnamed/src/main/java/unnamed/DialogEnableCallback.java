/*
 * Enables or disables the edit dialog's positive button whenever the phone watcher reports that
 * the number's validity changed.
 */
package unnamed;

import android.content.DialogInterface;

class DialogEnableCallback implements TextChangedCallback {
	final CustomAlertDialog dialog;
	final ContactDialogs owner;

	DialogEnableCallback(ContactDialogs owner, CustomAlertDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onValidityChanged(boolean enabled) {
		dialog.setButtonEnabled(enabled, DialogInterface.BUTTON1);
	}
}
