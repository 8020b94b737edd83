/*
 * Download thread used after the user confirms the update dialog. It works like DownloadRunnable
 * with reporting on, but on success it also saves the current time through saveUpdateTime, which
 * moves the stored due time. It always posts MSG_SHOW_TOAST with arg1 set to 0, 1 or 3.
 */
package unnamed;

import android.os.Message;

import java.util.Date;

class ShowResultThread extends Thread {

	final UpdateInfoManager manager;

	ShowResultThread(UpdateInfoManager manager, String threadName) {
		super(threadName);

		this.manager = manager;

	}

	@Override
	public void run() {
		UpdateInfoHelper helper = this.manager.helper;
		int result = helper.downloadConfFiles();

		Message msg = this.manager.handler.obtainMessage(UpdateInfoManager.MSG_SHOW_TOAST);

		if (result == UpdateInfoHelper.RET_SUCCESS) {

			long now = (new Date()).getTime();
			this.manager.helper.saveUpdateTime(now);
			msg.arg1 = 0;
		} else if (result == UpdateInfoHelper.RET_NETERROR) {
			msg.arg1 = 1;
		} else {
			msg.arg1 = 3;
		}
		this.manager.handler.sendMessage(msg);
	}
}
