/*
 * Turns download events from the update downloader into Handler messages for CloudUpdateManager
 * and records report events for the milestones and failures. onStateChanged maps each status to a
 * message what-value and picks the diff or full report key by UpdateDownloader's isDiff flag.
 * onProgress throttles progress messages to one per second but always lets the final one through.
 * Statuses not named in the switch are ignored.
 */
package unnamed;

import android.os.Message;

import java.util.Date;

/**
 * 下载监听
 *
 */
class CloudUpdateDownloadListener implements ResourceListener {
    final CloudUpdateManager helper;

	CloudUpdateDownloadListener(CloudUpdateManager helper) {
		super();
		this.helper = helper;
	}

    @Override
    public void onStateChanged(byte status, long needSpace, FileTransferInfo report) {

        // Read once before the switch, so case 3 still reports with the value from entry even
        // after it calls setDiff(false).
        boolean isDiff = UpdateDownloader.getInstance().isDiff();

        switch (status) {
            case 0:// 获取连接信息
                Message connectInfoMsg = helper.handler.obtainMessage(2);
                helper.handler.sendMessage(connectInfoMsg);
			// 上报获取连接信息成功
			if (isDiff) {
				ReportSettings.getInstance().recordEvent(10820, ReportKey.Update_Diff_Download_HTTP_INFO_FULL, 1,
						new Date().getTime(), false);
			} else {
				ReportSettings.getInstance().recordEvent(10816, ReportKey.Update_Download_HTTP_INFO_FULL, 1,
						new Date().getTime(), false);
			}

                break;

            case 1:// 不支持断点续传
                Message noRangeMsg = helper.handler.obtainMessage(3);
                helper.handler.sendMessage(noRangeMsg);
			if (isDiff) {
				ReportSettings.getInstance().recordEvent(10823, ReportKey.Update_Diff_Download_NOT_SUPPORT_RANGE, 1,
						new Date().getTime(), false);
			} else {
				ReportSettings.getInstance().recordEvent(10819, ReportKey.Update_Download_NOT_SUPPORT_RANGE, 1,
						new Date().getTime(), false);
			}

                break;

            case 2:
                // 通知界面网络异常
                Message networkFailedMsg = helper.handler.obtainMessage(15);
                helper.handler.sendMessage(networkFailedMsg);
			if (isDiff) {
				ReportSettings.getInstance().recordEvent(10821, ReportKey.Update_Diff_Download_NETWORK_FAILED, 1,
						new Date().getTime(), false);
			} else {
				ReportSettings.getInstance().recordEvent(10817, ReportKey.Update_Download_NETWORK_FAILED, 1,
						new Date().getTime(), false);
			}

                break;

            case 3:
                // Only taken when the needed bytes exceed free external storage, e.g. 50 MB needed
                // with 20 MB free; otherwise status 3 posts nothing and reports nothing.
                if (needSpace > StorageUtil.getExternalAvailableBytes()) {// 存储空间不足

                    // Clears the diff flag and diff file on the shared UpdateDownloader before the
                    // UI is notified.
                    UpdateDownloader.getInstance().setDiff(false);

                    UpdateDownloader.getInstance().setDiffFile(null);

                    Message noSpaceMsg = helper.handler.obtainMessage(6);
                    helper.handler.sendMessage(noSpaceMsg);
				if (isDiff) {
					ReportSettings.getInstance().recordEvent(10779, ReportKey.Update_Diff_Download_No_Sdcard_Space, 1,
							new Date().getTime(), false);
				} else {
					ReportSettings.getInstance().recordEvent(10775, ReportKey.Update_Download_No_Sdcard_Space, 1,
							new Date().getTime(), false);
				}

                }
                break;

            case 4:
                // Status 4 only posts message 7 and records no report event.
                Message msg6 = helper.handler.obtainMessage(7);
                helper.handler.sendMessage(msg6);
                break;

            case 6:
                Message fileFailedMsg = helper.handler.obtainMessage(8);
                helper.handler.sendMessage(fileFailedMsg);
			if (isDiff) {
				ReportSettings.getInstance().recordEvent(10822, ReportKey.Update_Diff_Download_FILE_FIALED, 1,
						new Date().getTime(), false);
			} else {
				ReportSettings.getInstance().recordEvent(10818, ReportKey.Update_Download_FILE_FIALED, 1,
						new Date().getTime(), false);
			}

                break;

            // Statuses 101 to 103 delegate to the helper's own send methods instead of posting
            // here.
            case 101:
                helper.sendMessage12();
                break;
            case 102:
                helper.sendMessage13();
                break;
            case 103:
                helper.sendMessage14();
                break;
        }
    }

    @Override
    public void onProgress(FileTransferInfo report) {

        FileTransferInfo downloadingReport = null;
        Logger.e("MMUpdateHelper", "IDlListener onDownload");
        // A null report is dropped without touching lastTime.
        if (report == null) {
            return;
        }
        downloadingReport = report;
        // Counts as finished only when something was transferred and the transferred size equals
        // the file size, so a report with zero transferred never counts.
        boolean endEvent = downloadingReport.transferredSize > 0 && downloadingReport.transferredSize == downloadingReport.fileSize;
        long now = System.currentTimeMillis();
        // 1.每隔一秒通知一次界面
        // 2.最后一次无论如何都通知界面
        if (now - helper.lastTime >= 1000 || endEvent) {
            // lastTime is shared with the helper; with events 400 ms and 1000 ms after the last
            // send, only the 1000 ms one passes.
            helper.lastTime = now;
            if (endEvent) {
                // Zeroing after the final event lets the next first progress event pass the
                // one-second check at once.
                helper.lastTime = 0;
            }
            // A zero transferred size marks the start and also gets message 0, delayed by one
            // second, besides the normal progress message.
            if (0 == downloadingReport.transferredSize) {// 第一次下载
                // start downloading
                Message resumeProgMsg = helper.handler.obtainMessage(0,
                        downloadingReport);
                helper.handler.sendMessageDelayed(resumeProgMsg, 1000);
            }
            // 将进度条进度更新更新
            Message setProgMsg = helper.handler.obtainMessage(1, downloadingReport);
            helper.handler.sendMessage(setProgMsg);
        }
    }

}
