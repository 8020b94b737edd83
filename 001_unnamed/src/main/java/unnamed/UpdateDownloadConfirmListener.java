/*
 * Dialog click handler that calls the manager's download start only for the positive button; any
 * other button press does nothing.
 */
package unnamed;

import android.content.DialogInterface;

class UpdateDownloadConfirmListener implements DialogInterface.OnClickListener {

	final UpdateInfoManager manager;

	UpdateDownloadConfirmListener(UpdateInfoManager manager) {
		this.manager = manager;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			this.manager.startDownloadAfterConfirm();
		}

	}
}
