/*
 * Passes received broadcasts on to QXinService under a partial wake lock. forwardToService points
 * the intent at QXinService and adds the broadcast's result code as "result".
 * startServiceWithWakeLock acquires one shared static lock, creating it on first use, and
 * finishService releases it. Both run under the same monitor, so creating, acquiring and releasing
 * the lock never overlap.
 */
package com.tencent.qqphonebook.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import unnamed.Logger;

public class QXinReceiver extends BroadcastReceiver {

    static PowerManager.WakeLock wakeLock = null;
    static final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        forwardToService(context, intent, false);
    }

    /**
     * 转交消息处理给service进行处理
     */
    protected void forwardToService(Context context, Intent intent, boolean isSmsReceiver) {
        intent.setClass(context, QXinService.class);
        intent.putExtra("result", getResultCode());
        startServiceWithWakeLock(context, intent);
    }

    /**
     * 开始service进行行为处理，并加入wakelock
     */
    public static void startServiceWithWakeLock(Context context, Intent intent) {
        synchronized (lock) {
            if (wakeLock == null) {
                PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "StartingAlertService");
                // Without reference counting, any number of acquires are undone by a single
                // release.
                wakeLock.setReferenceCounted(false);
            }
            wakeLock.acquire();
            Logger.info("Log", "beginStartingService");
            context.startService(intent);
        }
    }

    /**
     * 结束wakelock
     */
    public static void finishService(Service service, int startId) {
        synchronized (lock) {
            if (wakeLock != null) {
                // stopSelfResult returns true only when startId is the most recent start, so the
                // lock stays held until the last start has been handled.
                if (service.stopSelfResult(startId)) {
                    wakeLock.release();
                }
            }
        }
    }
}
