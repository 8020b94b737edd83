/*
 * Runs helper.downloadConfFiles off the UI thread, using the confSrcList filled by an earlier
 * fetchUpdateInfo. When sendMsg is true it posts MSG_SHOW_TOAST with the arg1 code that
 * handleResult maps to a toast: 0 for success, 1 for a network error, 3 for any other result.
 */
package unnamed;

import android.os.Message;

class DownloadRunnable implements Runnable {

	final UpdateInfoManager manager;

	private boolean sendMsg = true;

	public DownloadRunnable(UpdateInfoManager manager, boolean sendMsg) {
		this.manager = manager;
		this.sendMsg = sendMsg;
	}

	@Override
	public void run() {

		UpdateInfoHelper helper = this.manager.helper;
		int result = helper.downloadConfFiles();

		if (sendMsg) {
			Message msg = this.manager.handler.obtainMessage(UpdateInfoManager.MSG_SHOW_TOAST);

			if (result == UpdateInfoHelper.RET_SUCCESS) {
				msg.arg1 = 0;
			} else if (result == UpdateInfoHelper.RET_NETERROR) {
				msg.arg1 = 1;
			} else {
				msg.arg1 = 3;
			}
			this.manager.handler.sendMessage(msg);
		}
	}
}
