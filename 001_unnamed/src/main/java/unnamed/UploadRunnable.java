/*
 * Builds one batch from all stored usage logs and sends it; on result 8193 it deletes the logs and
 * records the upload time in settings. It holds the model's class lock throughout, so no
 * AddFeatureRunnable can insert a row between building the batch and clearing the table.
 */
package unnamed;

class UploadRunnable implements Runnable {
	final SoftUseInfoUploadModel model;

	UploadRunnable(SoftUseInfoUploadModel model) {
		this.model = model;
	}

	@Override
	public void run() {
		synchronized (SoftUseInfoUploadModel.class) {
			model.detail = model.buildDetail();
			SuiDetailHandler feature = new SoftUsageReporter();
			// A null detail gives -1, and any result other than 8193 keeps the logs for the next
			// upload.
			int featureResult = model.detail != null ? feature.handle(model.buildSuiKey(), model.detail) : -1;
			if (featureResult == 8193) {
				FileLogger.info("SoftwareUseInfoUploadModel", "upload success");
				model.clearAllLogs();
				ConfigManager.getInstance().getSettings().putLong(ConfigKey.SOFTWARE_USEINFORMATION_UPLOAD_LASTTIME, System.currentTimeMillis());
			}
		}
	}// run
}
