/*
 * Downloads a diff and patches the installed package into the full-package path. downloadState
 * becomes 4 if the diff download fails, 3 if applyPatch returns 0, and 5 otherwise.
 * statusCheckTask then handles the result, and code 5 falls back to a full download.
 */
package unnamed;

class IncDownloadTask implements Runnable {
	final UpdateManager updater;
	final String url;

	IncDownloadTask(UpdateManager updater, String url) {
		this.updater = updater;
		this.url = url;
	}

	@Override
	public void run() {
		String diffFile = updater.getDiffPath();
		String localApk = updater.getInstalledApkPath();
		String fullApk = updater.getFullApkPath();
		boolean ret = updater.downloadApk(url, diffFile);

		if (!ret) {
			updater.downloadState = 4;
		} else if (true == ret
				&& 0 == PatchUtil.applyPatch(localApk, diffFile, fullApk)) {
			updater.downloadState = 3;
		} else {
			updater.downloadState = 5;
		}
		updater.handler.post(updater.statusCheckTask);
	}

}
