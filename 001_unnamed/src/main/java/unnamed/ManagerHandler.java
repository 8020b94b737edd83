/*
 * Handles UpdateInfoManager's messages on the Looper of the thread that created the manager. The
 * tip bar is shown only if both the tip text and the callback are non-null. A download request
 * shows the progress dialog before starting a DownloadRunnable that reports back. Result messages
 * go to handleResult, which dismisses that dialog.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class ManagerHandler extends Handler {

	final UpdateInfoManager manager;

	ManagerHandler(UpdateInfoManager manager) {
		this.manager = manager;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case UpdateInfoManager.MSG_SHOW_TIPS_BAR: {
			String tip = manager.helper.getUpdateTip();
			Logger.debug("UpdateInfoManager", "MSG_SHOW_TIPS_BAR:" + tip);
			if (null != tip) {
				if (null != manager.callback) {
					manager.callback.showTipBar(tip);

				}
			}
			break;
		}

		case UpdateInfoManager.MSG_START_DOWNLOAD: {
			String str = StringResources.getUpdatingText();
			this.manager.showProgress(str);
			Thread t = new Thread(new DownloadRunnable(this.manager, true));
			t.start();
			break;
		}

		case UpdateInfoManager.MSG_SHOW_TOAST:
			manager.handleResult(msg);
			break;
		default:
			break;
		}
	}
}
