/*
 * For any broadcast that carries an action, it resets the stored time-alert flag, reinitializes
 * the DateUtil clock, and posts a "qxinevent_sdk" event through EventCenter. An intent with a null
 * action is only logged.
 */
package com.tencent.qqphonebook.common.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.ConfigManager;
import unnamed.DateUtil;
import unnamed.EventCenter;
import unnamed.Logger;
import unnamed.ServiceLocator;

public class DateTimeReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.d("DateTimeReceiver", "onReceive");
		String action = intent.getAction();
		if (action == null) {
			Logger.e("DateTimeReceiver",
					"DateTimeReceiver.onReceive() null == action");
		} else {
			Logger.e("DateTimeReceiver", new Object[] {
					"DateTimeReceiver.onReceive()", "action", action });
			resetTimeAlert();
			((EventCenter) ServiceLocator.get("EventCenter")).post(
					"qxinevent_sdk", -1, 0, 0, null);
		}
	}

	/**
	 * Writes false to HAS_ALERT_USER_LOCAL_TIME_ERROR in the config store before
	 * DateUtil.initClock runs.
	 */
	private void resetTimeAlert() {
		ConfigManager.getInstance().getStore().putBoolean(
				"HAS_ALERT_USER_LOCAL_TIME_ERROR", false);
		DateUtil.initClock();
	}
}
