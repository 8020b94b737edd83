/*
 * Runs on the main thread after a download task finishes and acts on the shared downloadState.
 * Codes 1 and 3 verify and copy the package, then install it if the user asked for that or raise
 * the finished notice otherwise. Codes 2 and 4 report failure, and code 5 retries with the full
 * package.
 */
package unnamed;

class UpdateStateRunnable implements Runnable {
	final UpdateManager updater;

	UpdateStateRunnable(UpdateManager updater) {
		this.updater = updater;
	}

	@Override
	public void run() {
		// Cleared first so that the full-package retry below can start a new download.
		updater.isDownloading = false;
		if (UpdateManager.downloadState == 1
				|| UpdateManager.downloadState == 3) {
			if (updater.checkApkComplete(true)) {
				if (true == updater.pendingInstall) {
					updater.installNewApk();
				} else {
					updater.notifyDownloadFinished();
					UpdateManager.getInstance().setInstallTipsFlag(true);
				}
				if (true == NetworkStateUtil.isWifiOn()) {
					UpdateManager.getInstance().setWifiFinishFlag(true);
				} else {
					UpdateManager.getInstance().setWifiFinishFlag(false);
				}
			}
		} else if (UpdateManager.downloadState == 2
				|| UpdateManager.downloadState == 4) {
			updater.onUpdateFailed();
		} else if (UpdateManager.downloadState == 5) {
			// 文件合成失败
			if (false == updater.downloadFullPackage()) {
				updater.onUpdateFailed();
			}
		}
	}
}
