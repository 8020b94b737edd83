package unnamed;

import android.content.DialogInterface;

class ConfirmClickListener4 implements DialogInterface.OnClickListener {

	final UpdateInfoManager manager;

	ConfirmClickListener4(UpdateInfoManager manager) {
		this.manager = manager;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			this.manager.startDownloadAfterConfirm();
		}

	}
}
