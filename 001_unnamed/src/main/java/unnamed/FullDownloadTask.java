/*
 * Downloads the full package to the full-package path on a worker thread. It stores 1 in the
 * shared downloadState on success and leaves 2 on failure, then posts statusCheckTask to the
 * main-thread handler.
 */
package unnamed;

class FullDownloadTask implements Runnable {
	final UpdateManager updater;
	final String url;

	FullDownloadTask(UpdateManager updater, String url) {
		this.updater = updater;
		this.url = url;
	}

	@Override
	public void run() {
		String filePath = updater.getFullApkPath();
		updater.downloadState = 2;
		boolean ret = updater.downloadApk(url, filePath);
		if (true == ret) {
			updater.downloadState = 1;
		}
		updater.handler.post(updater.statusCheckTask);
	}
}
