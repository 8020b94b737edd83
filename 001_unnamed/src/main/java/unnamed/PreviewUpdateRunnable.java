/*
 * Runnable that calls getCount on the preview activity's background manager; the returned count is
 * neither stored nor passed on.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.SmsBackgroundPreviewActivity;

public class PreviewUpdateRunnable implements Runnable {

	final SmsBackgroundPreviewActivity activity;

	public PreviewUpdateRunnable(SmsBackgroundPreviewActivity activity) {
		this.activity = activity;
	}

	public void run() {
		SmsBackgroundPreviewActivity.getBackgroundManager(activity)
				.getCount();
	}
}
