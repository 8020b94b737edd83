/*
 * Forwards batch progress to the importer's handler as message what 1, with the current count in
 * arg1. The max value is not sent, and detailed progress with skips is ignored.
 */
package unnamed;

import android.os.Message;

class ImportProgressListener implements BatchOperationProgressListener {
	
	final SysMsgCombineImporter owner;

	ImportProgressListener(SysMsgCombineImporter owner) {
		this.owner = owner;
	}
	
    @Override
    public void onProgress(int max, int current) {
		Message m = this.owner.handler.obtainMessage(1, current, 0);
		this.owner.handler.sendMessage(m);
    }

    @Override
    public void onProgressDetail(int max, int current, int skip) {
    }
}
