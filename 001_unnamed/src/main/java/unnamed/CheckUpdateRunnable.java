/*
 * Background check started by UpdateInfoManager.checkUpdate, which asks the helper for update info
 * without forcing. When an update is needed it downloads at once on wifi, with no result toast.
 * Otherwise it posts MSG_SHOW_TIPS_BAR so the tip bar appears on the handler's thread.
 */
package unnamed;

class CheckUpdateRunnable implements Runnable {

	final UpdateInfoManager manager;

	CheckUpdateRunnable(UpdateInfoManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {

		Logger.debug("UpdateInfoManager", "CheckInfoUpdate run");

		int result = this.manager.helper.fetchUpdateInfo(false);
		if (result == UpdateInfoHelper.RET_NEED_UPDATE) {

			Logger.debug("UpdateInfoManager", "CheckInfoUpdate run", "UpdateInfoHelper.NEED_UPDATE");

			boolean usingWifi = false;

			// network type 4 is wifi
			if (4 == NetConfig.networkType) {
				usingWifi = true;
			}

			if (usingWifi) {
				Logger.debug("UpdateInfoManager", "CheckInfoUpdate run", "usingWifi");
				Thread t = new Thread(new DownloadRunnable(this.manager, false));
				t.start();
			} else {
				this.manager.handler.sendEmptyMessage(UpdateInfoManager.MSG_SHOW_TIPS_BAR);
			}

		}

	}
}
