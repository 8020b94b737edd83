/*
 * Tracks screen on and off broadcasts. On screen on, it clears the screen-off state, sends a
 * global screen-on event, may show the lock screen, runs a device admin check and sends a report
 * at most once a day. On screen off, it sets the screen-off state, tells LockScreenManager and
 * resets CallModeHelper. Actions other than these two, or a null action, are ignored.
 */
package com.tencent.qqphonebook.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Date;

import unnamed.AppContext;
import unnamed.CallModeHelper;
import unnamed.DeviceAdminChecker;
import unnamed.EventCenter;
import unnamed.LockScreenManager;
import unnamed.ConfigStore;
import unnamed.ScreenMsgManager;
import unnamed.ServiceLocator;
import unnamed.SettingStore;
import unnamed.ReportKey;
import unnamed.ReportSettings;

/**
 * 用来监听锁屏与开屏事件
 * 
 */
public class ScreenReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();

        if (action == null) {
            return;
        }
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            ScreenMsgManager.getInstance().setScreenOff(false);
            EventCenter eventCenter = (EventCenter) ServiceLocator
                    .getService("EventCenter");
            if (eventCenter != null) {
                eventCenter.sendEvent("globalevent_screen_on", 0, 0, 0, null);
            }
            // Settings are reloaded before lockMode is read, so the check uses the current stored
            // value.
            SettingStore.reload();
            LockScreenManager.isScreenOff = false;
            // The lock screen shows only when more than lockTimeout ms have passed since lockTime
            // and lockMode is "1"; any other value, or none, skips it.
            if ((System.currentTimeMillis() - LockScreenManager.lockTime) > LockScreenManager.lockTimeout
                    && "1".equals(SettingStore
                            .get("lockMode"))) {

                LockScreenManager.getInstance().showLockScreen();
            }
            DeviceAdminChecker managerConfirmTool = new DeviceAdminChecker(context);
            managerConfirmTool.check();
            boolean isNeedUpdate = false;
            ConfigStore prefer = AppContext.getInstance().getPreferences();
            long lastRunDate = prefer.getLong("sot");
            long now = new Date().getTime();
            //        每天更新一次
            if (now - lastRunDate > 86400000l){
                isNeedUpdate = true;
            }
            if (isNeedUpdate) {
                ReportSettings.getInstance().report(10174, ReportKey.RUN_PHONEBOOK, 1, now, false);
                // The time is stored only after a report, so the next 24-hour window counts from
                // this report.
                prefer.putLong("sot", now);
            }
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            ScreenMsgManager.getInstance().setScreenOff(true);
            LockScreenManager.onScreenOff();
            CallModeHelper.reset();

            LockScreenManager.isScreenOff = true;
        }
    }
}
