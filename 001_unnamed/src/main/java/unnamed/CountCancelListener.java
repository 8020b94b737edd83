/*
 * Cancelling the count dialog clears the controller's finished flag, so ContactCountTask skips the
 * import when its count arrives.
 */
package unnamed;

import android.content.DialogInterface;

class CountCancelListener implements DialogInterface.OnCancelListener {
	
	final ContactCountTask task;
	
	CountCancelListener(ContactCountTask task) {
		this.task = task;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		task.controller.finished = false;
	}

}
