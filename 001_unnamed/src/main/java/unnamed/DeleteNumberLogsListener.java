/*
 * Answers the delete-number-logs confirmation. OK starts a DeleteLogsTask for the number, and that
 * task calls successCallback when it succeeds.
 */
package unnamed;

import android.content.DialogInterface;

class DeleteNumberLogsListener implements DialogInterface.OnClickListener {
	final ReportListener successCallback;
	final ReportListener cancelCallback;
	final String number;
	final LogManager manager;

	DeleteNumberLogsListener(LogManager manager, String number, ReportListener onSuccess, ReportListener cancelCb) {
		this.manager = manager;
		this.number = number;
		successCallback = onSuccess;
		cancelCallback = cancelCb;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON1) {
			DeleteLogsTask task = new DeleteLogsTask(this, number);
			task.start();
			// cancelCallback runs on both buttons; after OK it runs as soon as start() returns,
			// not when the task reports.
			if (cancelCallback != null) {
				cancelCallback.onResult(null);
			}
		} else if (which == DialogInterface.BUTTON2 && cancelCallback != null) {
			cancelCallback.onResult(null);
		}
	}
}
