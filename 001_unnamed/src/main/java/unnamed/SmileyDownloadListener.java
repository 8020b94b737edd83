/*
 * Forwards download progress and state changes for the smiley package as smiley_download_event
 * posts. onProgress posts code 2 with the percent in arg1. States 0, 2, 4, 5, 6 and 10 post code
 * 5, after a tip where one is defined, and state 9 posts code 0. State 3 shows its tip and calls
 * isAnimateDownloaded only when the size is at least the free external space. Tips go out as code
 * 1 with the message string as the object.
 */
package unnamed;

import android.util.Log;

public class SmileyDownloadListener implements ResourceListener {
	private EventCenter eventCenter = (EventCenter) ServiceRegistry.getService("EventCenter");

	@Override
	public void onProgress(FileTransferInfo fileTransferInfo) {
		float a = NotificationHelper.calcProgressRatio(fileTransferInfo.transferredSize, fileTransferInfo.fileSize);
		// E.g. a ratio of 0.456 posts arg1 45, because the cast truncates.
		this.eventCenter.post("smiley_download_event", 2, (int) (100.0f * a), 0, null);
		Log.i("AnimateDlListener", hashCode() + " onDownload() per=" + a);
	}

	@Override
	public void onStateChanged(byte state, long size, FileTransferInfo fileTransferInfo) {
		switch (state) {
		case (byte) 0:
		case (byte) 2:
		case (byte) 4:
		case (byte) 5:
		case (byte) 6:
		case (byte) 10:
			showDownloadTip(state);
			this.eventCenter.post("smiley_download_event", 5, 0, 0, null);
			return;
		case (byte) 3:
			if (!(size < StorageUtil.getExternalAvailableBytes())) {
				showDownloadTip(state);
				AnimateSmileyDownloader.isAnimateDownloaded();
				return;
			}
			return;
		case (byte) 9:
			this.eventCenter.post("smiley_download_event", 0, 0, 0, null);
			return;
		default:
			return;
		}
	}

	/**
	 * State 5 has no case here, so it gets no tip and only the code 5 post.
	 */
	private void showDownloadTip(byte state) {
		String fixHeadUrl = null;
		switch (state) {
		case (byte) 0:
			fixHeadUrl = AppGlobals.context.getString(2131165879);
			break;
		case (byte) 2:
			fixHeadUrl = AppGlobals.context.getString(2131167449);
			break;
		case (byte) 3:
			fixHeadUrl = AppGlobals.context.getString(2131165882);
			break;
		case (byte) 4:
			fixHeadUrl = AppGlobals.context.getString(2131165877);
			break;
		case (byte) 6:
		case (byte) 10:
			fixHeadUrl = AppGlobals.context.getString(2131165883);
			break;
		}
		if (fixHeadUrl != null) {
			this.eventCenter.post("smiley_download_event", 1, 0, 0, fixHeadUrl);
		}
	}
}
