/*
 * Handles screen on and off broadcasts. Each one updates ScreenDisplayManager and posts a global
 * event if EventCenter is registered. Screen on also runs the lock checks, an auto-sync check and
 * an at-most-daily usage report. Screen off notifies AppLockManager and PrivateSpaceManager and
 * sets refreshPending, which the next screen on clears.
 */
package com.tencent.qqphonebook.common.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Date;

import unnamed.PrivateSpaceManager;
import unnamed.AppLockManager;
import unnamed.ContactAutoSync;
import unnamed.ConfigManager;
import unnamed.EventCenter;
import unnamed.LockPrefs;
import unnamed.ConfigStore;
import unnamed.ScreenDisplayManager;
import unnamed.ServiceLocator;
import unnamed.ReportKey;
import unnamed.ReportSettings;

public class ScreenReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action == null)
			return;

		if (Intent.ACTION_SCREEN_ON.equals(action)) {
			ScreenDisplayManager.getInstance().setScreenOff(false);
			EventCenter eventCenter = (EventCenter) ServiceLocator.get("EventCenter");
			if (eventCenter != null)
				eventCenter.post("globalevent_screen_on", 0, 0, 0, null);
			// LockPrefs.checkAndLock runs once with refreshPending as it was left at screen off,
			// and once again after it has been cleared.
			LockPrefs.checkAndLock();
			AppLockManager.refreshPending = false;
			LockPrefs.checkAndLock();

			ContactAutoSync sync = new ContactAutoSync(context);
			sync.checkAutoSync();

			// report at most once every 24 hours
			ConfigStore preferences = ConfigManager.getInstance().getPreferences();
			long currentTime = new Date().getTime();
			long lastTime = preferences.getLong("sot");
			// Reports only when more than 86,400,000 ms (24 h) have passed since the stored "sot"
			// time. For example, last = 1,000 and now = 86,400,500 gives 86,399,500, so nothing is
			// recorded. Once the gap exceeds 24 h, the event is recorded and "sot" is set to now.
			if ((currentTime - lastTime) > 86400000L) {
				ReportSettings.getInstance().recordEvent(10174, ReportKey.RUN_PHONEBOOK, 1, currentTime, false);
				preferences.putLong("sot", currentTime);
			}
		} else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
			ScreenDisplayManager.getInstance().setScreenOff(true);
			EventCenter eventCenter = (EventCenter) ServiceLocator.get("EventCenter");
			if (eventCenter != null)
				eventCenter.post("globalevent_screen_off", 0, 0, 0, null);
			AppLockManager.onAppBackground();
			PrivateSpaceManager.markLocked();
			AppLockManager.refreshPending = true;
		}
	}
}
