package unnamed;

import com.tencent.qqphonebook.ui.msg.SmsBackgroundSettingActivity;

/**
 * Only calls getCount on the background manager; the result is discarded.
 */
public class SettingRefreshRunnable implements Runnable {

	final SmsBackgroundSettingActivity activity;

	public SettingRefreshRunnable(SmsBackgroundSettingActivity activity) {
		this.activity = activity;
	}

	public void run() {
		SmsBackgroundSettingActivity.getBackgroundManager(activity)
				.getCount();
	}
}
