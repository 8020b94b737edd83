/*
 * Prepares the settings screen's data. It adds the default backgrounds and then loads the
 * background lists. Only after both steps does it send message 5, so the handler refreshes the
 * grid and starts the loading thread.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.SmsBackgroundSettingActivity;

public class SettingLoadRunnable implements Runnable {

	final SmsBackgroundSettingActivity activity;

	public SettingLoadRunnable(SmsBackgroundSettingActivity activity) {
		this.activity = activity;
	}

	public void run() {
		SmsBackgroundSettingActivity.callAddDefaultBackgrounds(activity);
		SmsBackgroundSettingActivity.callLoadBackgroundLists(activity);
		SmsBackgroundSettingActivity.getHandler(activity)
				.sendEmptyMessage(5);
	}

}
