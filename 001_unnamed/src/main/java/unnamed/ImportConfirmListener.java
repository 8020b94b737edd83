/*
 * Starts the SMS import for the given address list when the import confirmation's positive button
 * is pressed; other buttons do nothing.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.List;

class ImportConfirmListener implements DialogInterface.OnClickListener {
	final LogManager manager;
	final List logs;

	ImportConfirmListener(LogManager manager, List logs) {
		this.manager = manager;
		this.logs = logs;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON1) {
			manager.startImport(logs);
		}
	}
}
