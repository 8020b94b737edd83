/*
 * Reacts to date or time change broadcasts. It first clears the stored flag that records whether
 * the user was warned about a local time error and resets TimeCheck, so the warning can come
 * again. It then sends a local-time-changed event through the EventCenter found in the
 * ServiceLocator.
 */
package com.tencent.qqphonebook.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AppContext;
import unnamed.EventCenter;
import unnamed.Logger;
import unnamed.ServiceLocator;
import unnamed.TimeCheck;

public class DateTimeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.info("DateChangeReceiver", "onReceive");
        //reset alert flag for time error.
        resetTimeErrorAlert();
        //send local time changed event.
        EventCenter eventCenter = (EventCenter) ServiceLocator.getService("EventCenter");
        eventCenter.sendEvent("qxinevent_sdk", -1, 0, 0, null);
    }

    private void resetTimeErrorAlert() {
        AppContext.getInstance().getConfig().putBoolean("HAS_ALERT_USER_LOCAL_TIME_ERROR", false);
        TimeCheck.reset();
    }
}
