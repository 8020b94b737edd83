/*
 * Starts the animated smiley package download and reports its outcome. downloadAnimate asks the
 * data model to download the package named by AnimateSmileyManager's info. A result code of 5
 * triggers one retry through downloadOnce, 7 posts a download event and counts as success, and any
 * other code becomes a toast through showErrorTip. showDownloadConfirm shows the name-and-size
 * dialog whose listener calls downloadAnimate on a new instance. Because isRetried lives on the
 * instance, each downloader gets at most one retry.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import java.text.NumberFormat;

public class AnimateSmileyDownloader {
	/**
	 * Set by downloadOnce before it retries and never reset, so a second code 5 on the same
	 * instance returns false.
	 */
	boolean isRetried = false;

	public AnimateSmileyDownloader() {
	}

	/**
	 * Maps a download result code to a string resource and shows it as a short toast; codes 0 to 7
	 * each have their own message, and any other code shares one.
	 */
	private void showErrorTip(byte errorCode) {
		String message;
		switch (errorCode) {
		case (byte) 0:
			message = AppGlobals.context.getString(2131165879);
			break;
		case (byte) 1:
			message = AppGlobals.context.getString(2131165881);
			break;
		case (byte) 2:
			message = AppGlobals.context.getString(2131167450);
			break;
		case (byte) 3:
			message = AppGlobals.context.getString(2131167451);
			break;
		case (byte) 4:
			message = AppGlobals.context.getString(2131167452);
			break;
		case (byte) 5:
			message = AppGlobals.context.getString(2131167453);
			break;
		case (byte) 6:
			message = AppGlobals.context.getString(2131167454);
			break;
		case (byte) 7:
			message = AppGlobals.context.getString(2131167455);
			break;
		default:
			message = AppGlobals.context.getString(2131167457);
			break;
		}
		ToastUtils.showToastWithDuration(message, Toast.LENGTH_SHORT);
	}

	private void postDownloadEvent() {
		((EventCenter) ServiceRegistry.getService("EventCenter")).post("smiley_download_event", 3, 0, 0, null);
	}

	public boolean downloadAnimate() {
		boolean success = false;
		SmileyPkgItem animateSmileyInfo = AnimateSmileyManager.getAnimateSmileyInfo();
		if (animateSmileyInfo == null) {
			Logger.e("AnimateSmileyDownloader", new Object[]{"downLoadAnimate()有逻辑错误"});
		} else {
			String pkgId = animateSmileyInfo.pkgId;
			byte downloadSmiley = SmileyDataModel.getInstance().downloadSmiley(pkgId, new SmileyDownloadListener());
			switch (downloadSmiley) {
			case (byte) 5:
				// The nested downloadAnimate call returns false if it gets code 5 again, because
				// isRetried is already set by then.
				success = downloadOnce(pkgId);
				break;
			case (byte) 7:
				postDownloadEvent();
				success = true;
				break;
			default:
				showErrorTip(downloadSmiley);
				break;
			}
		}
		// Stays false when the package info is missing, on any code other than 5 or 7, and when
		// the single retry fails.
		return success;
	}

	/**
	 * Returns the result of removeSmiley for the package, or false when there is no package info.
	 */
	public static boolean isAnimateDownloaded() {
		SmileyPkgItem animateSmileyInfo = AnimateSmileyManager.getAnimateSmileyInfo();
		if (animateSmileyInfo == null) {
			Logger.e("AnimateSmileyDownloader", new Object[]{"downLoadAnimate()有逻辑错误"});
			return false;
		}
		return SmileyDataModel.getInstance().removeSmiley(animateSmileyInfo.pkgId);
	}

	// 只重试一次下载
	private boolean downloadOnce(String pkgId) {
		if (this.isRetried) {
			return false;
		}
		this.isRetried = true;
		return downloadAnimate();
	}

	public static void showDownloadConfirm(Context context, boolean notifyStart, boolean isOther) {
		SmileyPkgItem animateSmileyInfo = AnimateSmileyManager.getAnimateSmileyInfo();
		if (animateSmileyInfo == null) {
			Logger.e("AnimateSmileyDownloader", new Object[]{"点击下载，但没有表情云指令"});
		} else if (isOther && isAnimateReady(animateSmileyInfo)) {
			ToastUtils.showToastResWithDuration(2131167456, Toast.LENGTH_SHORT);
		} else {
			NumberFormat instance = NumberFormat.getInstance();
			instance.setMinimumFractionDigits(1);
			instance.setMaximumFractionDigits(1);
			// Size is divided by 1000 and printed with exactly one decimal; e.g. a size of 2345
			// gives 2.3 in an English locale.
			String format = instance.format(((double) animateSmileyInfo.size) / 1000.0d);
			String message;
			String title;
			// Both branches use the same title; only the message resource differs by hasUpdate,
			// and both take the name and formatted size.
			if (animateSmileyInfo.hasUpdate) {
				title = AppGlobals.context.getString(2131167458);
				message = AppGlobals.context.getString(2131167460, animateSmileyInfo.name, format);
			} else {
				title = AppGlobals.context.getString(2131167458);
				message = AppGlobals.context.getString(2131167461, animateSmileyInfo.name, format);
			}
			DialogUtil.showButtonDialog(context, title, message,
					AppGlobals.context.getString(2131167459), AppGlobals.context.getString(2131166259),
					new AnimateSmileyConfirmListener(notifyStart), true);
		}
	}

	/**
	 * True only when the data model has a download status for the package and that status reports
	 * complete; a null item or a missing status gives false.
	 */
	public static boolean isAnimateReady(SmileyPkgItem smileyPkgItem) {
		if (smileyPkgItem == null) {
			return false;
		}
		RangeState downloadStatus = SmileyDataModel.getInstance().getDownloadStatus(smileyPkgItem.pkgId);
		return downloadStatus != null ? downloadStatus.isComplete() : false;
	}
}
