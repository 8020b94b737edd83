package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Main-thread side of the old-messages import: message 1 carries the count imported so far
 * (arg1), shown in the progress dialog.
 */
class ImportProgressHandler extends Handler {
	final SysMsgCombineImporter importer;

	ImportProgressHandler(SysMsgCombineImporter importer, Looper looper) {
		super(looper);
		this.importer = importer;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			DialogUtil.setProgress(msg.arg1);
		}
	}
}
