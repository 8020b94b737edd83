/*
 * Runnable that calls clearAll on the preview activity's background manager each time it runs; it
 * holds no other state.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.SmsBackgroundPreviewActivity;

public class PreviewRefreshRunnable implements Runnable {

	final SmsBackgroundPreviewActivity activity;

	public PreviewRefreshRunnable(SmsBackgroundPreviewActivity activity) {
		this.activity = activity;
	}

	public void run() {
		SmsBackgroundPreviewActivity.getBackgroundManager(activity)
				.clearAll();
	}
}
