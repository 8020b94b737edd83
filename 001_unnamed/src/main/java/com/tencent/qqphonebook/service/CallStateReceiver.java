/*
 * Tracks phone calls from three broadcasts: outgoing-call, phone-state and a custom show-location
 * action that this receiver sends itself. Call progress lives in static fields, so a ringing
 * broadcast and a later off-hook or idle broadcast share the same start time and number. Ringing
 * and outgoing calls send an ordered show-location broadcast. This same receiver handles it by
 * starting CoreService to show the caller's location and posting a timeout task. Going idle
 * removes the location display, may vibrate, and reports a call duration through
 * CallDurationUpdater.
 */
package com.tencent.qqphonebook.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Vibrator;

import com.tencent.qqphonebook.common.service.CoreService;
import android.telephony.TelephonyManager;

import unnamed.AppContext;
import unnamed.BookFactory;
import unnamed.CallDurationUpdater;
import unnamed.CallOverlay;
import unnamed.ConfigKey;
import unnamed.ConfigStorage;
import unnamed.ContactQuery;
import unnamed.FeatureFlags;
import unnamed.LocationLookup;
import unnamed.LocationShowerManager;
import unnamed.LocationTimeoutTask;
import unnamed.Logger;
import unnamed.OutgoingCallWatcher;
import unnamed.PhoneStatusManager;
import unnamed.RingingMonitor;
import unnamed.SecretCallManager;
import unnamed.SecureDbSync;
import unnamed.SimInfo;
import unnamed.VibratorCompat;

public class CallStateReceiver extends BroadcastReceiver {
    /**
     * Set on ringing for a non-private number. Off-hook or idle, whichever comes first, clears it,
     * so the duration is reported only once per call.
     */
    private static boolean pendingCallTiming = false;
    /**
     * Set only when an incoming call with pending timing goes off-hook, so idle vibrates once
     * after an answered call ends.
     */
    private static boolean pendingHangupVibrate = false;
    /**
     * Wall-clock milliseconds taken at ringing; reset to 0 once a duration has been reported.
     */
    private static long callStartTime = 0L;
    private static int lastCallState = 0;
    private static String incomingNumber = null;
    /**
     * Stays false after the first outgoing call starts the watcher thread, until
     * setShouldStartWatcher(true) re-enables it.
     */
    private static boolean shouldStartWatcher = true;
    private static boolean vibrateOnHangup = false;
    /**
     * Set true on ringing and on outgoing calls, false on idle; the off-hook state leaves it
     * unchanged.
     */
    public  static boolean inCall = false;

    private Handler handler = new Handler();
    /**
     * Created lazily and then reused, so removeCallbacks in scheduleShowLocation can cancel an
     * earlier posting of the same task.
     */
    private LocationTimeoutTask showLocationTask = null;
    private OutgoingCallWatcher outgoingCallWatcher = null;
    private Vibrator vibrator = null;
    /**
     * No initial delay, then 150 ms on; vibratePattern also reads index 1 directly for its
     * single-vibration modes.
     */
    private long[] vibratePattern = new long[] {
            0, 150
    };
    /**
     * Set to 15000 by onCallRinging and to 10000 by onOutgoingCall before the show-location
     * broadcast is sent; used when that broadcast is handled.
     */
    private long showLocationDelay = 15000L;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null) {

            // 处理去电广播
            if (action.equals("android.intent.action.NEW_OUTGOING_CALL")) {
                Logger.info("callState", "OUTGOING_CALL");
                onOutgoingCall(context, intent);
            }
            // 处理通话状态广播
            else if (SimInfo.isPhoneStateAction(intent.getAction())) {
                // SimInfo turns the broadcast into one of the TelephonyManager CALL_STATE
                // constants; any other value falls to the default case.
                int callState = SimInfo.getInstance().getCallState(context, intent);
                // 通话状态改变，可能来电、接通或者挂机
                switch (callState) {
                    case TelephonyManager.CALL_STATE_IDLE:
                        inCall = false;
                        Logger.info("callState", "TelephonyManager.CALL_STATE_IDLE");
                        onCallIdle(context, intent);
                        break;
                    case TelephonyManager.CALL_STATE_RINGING:
                        inCall = true;
                        CallOverlay.onIncomingCall(context);
                        Logger.info("callState", "TelephonyManager.CALL_STATE_RINGING");
                        incomingNumber = getIncomingNumber(intent);
                        onCallRinging(context, intent);
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        Logger.info("callState", "TelephonyManager.CALL_STATE_OFFHOOK");
                        onCallOffHook(context, intent);
                        break;
                    default:
                        break;
                }
                lastCallState = callState;
                // 自定义广播，指示显示归属地服务启动显示
            } else if (action.equals("com.tencent.action.SHOW_LOCATION")) {
                Logger.info("showLocation", "receive ShowLocationBroadcast");
                // Returning here skips abortBroadcast, so when the setting is off, the ordered
                // broadcast still reaches other receivers.
                if (isShowLocationEnabled() == false) {
                    return;
                }
                boolean isIpNumber = false;
                String number = intent.getStringExtra("extra_number");
                isIpNumber = intent.getBooleanExtra("extra_isip", false);
                if (number != null) {
                    String locationInfo = LocationLookup.getInstance().getLocation(number);
                    // A null or blank location starts no service and schedules no timeout, but the
                    // broadcast is still aborted below.
                    if (locationInfo != null && !"".equals(locationInfo.trim())) {
                        Logger.info("showLocation", "location" + locationInfo);
                        Intent i = new Intent();
                        i.setClass(context, CoreService.class);
                        i.putExtra("extra_number", number);
                        i.putExtra("extra_isip", isIpNumber);
                        i.setAction(LocationShowerManager.ACTION_SHOW_LOCATION);
                        context.startService(i);
                        scheduleShowLocation(context, showLocationDelay);
                    }
                }
                // Stops lower-priority receivers from seeing the ordered show-location broadcast.
                abortBroadcast();
            }
        }
    }

    private void scheduleShowLocation(Context context, long delay) {
        if (showLocationTask == null) {
            showLocationTask = new LocationTimeoutTask(this, context);
        }
        // Cancels a pending run first, so repeated broadcasts restart the delay instead of queuing
        // a second task.
        handler.removeCallbacks(showLocationTask);
        handler.postDelayed(showLocationTask, delay);
    }

    private boolean isShowLocationEnabled() {
        return ConfigStorage.getInstance().getBoolean(ConfigKey.SHOW_LOCATION);
    }

    private String getIncomingNumber(Intent intent) {
        return intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
    }

    void onOutgoingCall(Context context, Intent intent) {

        Logger.info("CallStateReceiver", "onOutGoingCall");
        boolean oldOpenedlocation = isShowLocationEnabled();
        // In the ordered outgoing-call broadcast, the result data holds the dialed number,
        // including any change made by an earlier receiver.
        String outGoingNumber = getResultData();

        boolean isIpNumber = false;

        // 检查是否为保密电话
        if (PhoneStatusManager.getInstance().getStatus() != 2) {
            SecretCallManager secretCallManager = SecretCallManager.getInstance();
            String ip = secretCallManager.findSecretNumber(outGoingNumber);
            secretCallManager.handleOutgoing(ip, this);
            isIpNumber = ip != null ? true : false;
        }
        // 判断去电是否为保密电话
        if (FeatureFlags.ignoreSecretCallState == false) {
            inCall = true;
        } else {
            if (isIpNumber == false) { // 保密电话不置通话状态
                inCall = true;
            }
        }
        Logger.debug("screen", "call " + inCall);

        if (vibrator == null) {
            vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
        }

        // 去电开始定时检查
        if (outgoingCallWatcher == null) {
            outgoingCallWatcher = new OutgoingCallWatcher(this);
        }
        // Keeps at most one watcher thread running from this path; later calls skip this until the
        // flag is set again.
        if (shouldStartWatcher) {
            new Thread(outgoingCallWatcher).start();
            shouldStartWatcher = false;

        }

        // 显示归属地
        if (oldOpenedlocation && outGoingNumber != null) {
            // Dialed strings ending in * or starting with *67* or #67# get no location display.
            if (!outGoingNumber.endsWith("*") && !outGoingNumber.startsWith("*67*")
                && !outGoingNumber.startsWith("#67#")) {
                showLocationDelay = 10000L;
                sendShowLocationBroadcast(outGoingNumber, isIpNumber);
            }
        }
    }

    /**
     * The two vibration sources are checked and cleared on their own. The Handup_VIBRARE setting
     * decides only whether the phone vibrates; each flag is cleared either way.
     */
    private void onCallIdle(Context context, Intent intent) {
        removeLocationService(context);
        if (pendingHangupVibrate) {
            if (vibrator == null) {
                vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
            }
            if (ConfigStorage.getInstance().getBoolean(ConfigKey.Handup_VIBRARE)) {
                vibratePattern(vibrator, vibratePattern, -1);
            }
            pendingHangupVibrate = false;
        }

        if (vibrateOnHangup || FeatureFlags.alwaysVibrateOnHangup) {
            if (vibrator == null) {
                vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
            }
            if (ConfigStorage.getInstance().getBoolean(ConfigKey.Handup_VIBRARE)) {
                vibratePattern(vibrator, vibratePattern, -1);
            }
            vibrateOnHangup = false;
        }

        // 更新通话时间
        if (incomingNumber != null && pendingCallTiming == true) {
            pendingCallTiming = false;
            int duration = (int)((System.currentTimeMillis() - callStartTime) / 1000L);
            if (duration == 0) { // 最小时间为一秒钟
                duration = 1;
            }

            CallDurationUpdater update = new CallDurationUpdater(this, context, duration, incomingNumber);
            update.start();
            callStartTime = 0L;
        }
    }

    /**
     * An answered incoming call reports the time from ringing to answer; for example, 5300 ms
     * gives 5. It also arms the vibration for hang-up.
     */
    private void onCallOffHook(Context context, Intent intent) {
        if (incomingNumber != null && pendingCallTiming == true) {
            pendingHangupVibrate = true;
            pendingCallTiming = false;
            int duration = (int)((System.currentTimeMillis() - callStartTime) / 1000L);
            if (duration == 0) { // 最小时间为一秒钟
                duration = 1;
            }

            CallDurationUpdater update = new CallDurationUpdater(this, context, duration, incomingNumber);
            update.start();
            callStartTime = 0L;
        }
    }

    private void onCallRinging(Context context, Intent intent) {
        boolean isIpNumber = false;
        RingingMonitor.getInstance().onRinging();
        if (incomingNumber != null) {
        	BookFactory bookFactory = new BookFactory();
            // 检查是否为保密电话
            if(SecureDbSync.locked==false && bookFactory.isSecureBookEnabled() && AppContext.contactEngine != null) {
                ContactQuery option = new ContactQuery();
                option.number = incomingNumber;
                isIpNumber = AppContext.contactEngine.query(option).isPrivate;
            } else {
                isIpNumber = false;    
            }

            // Private numbers get no duration timing and no location display.
            if (!isIpNumber) {
                pendingCallTiming = true;
                callStartTime = System.currentTimeMillis();
                if (isShowLocationEnabled()) {
                    showLocationDelay = 15000L;
                    sendShowLocationBroadcast(incomingNumber, isIpNumber);
                }
            }
        }
    }

    /**
     * Static, so it sends through AppContext.context rather than a caller's context. Sent ordered
     * and tied to a permission, so only holders of that permission receive it, in priority order.
     */
    public static final void sendShowLocationBroadcast(String number, boolean isIPNumber) {
        Intent broadcast = new Intent("com.tencent.action.SHOW_LOCATION");
        broadcast.putExtra("extra_number", number);
        broadcast.putExtra("extra_isip", isIPNumber);
        // 发送有序广播，以便使本程序的广播receiver抢先处理
        AppContext.context.sendOrderedBroadcast(broadcast, "com.tencent.permission.SHOW_LOCATION");
        Logger.info("showLocation", "sendShowLocationBroadcast");
    }

    private void removeLocationService(Context context) {
        // Asks CoreService to remove the location display only while one is showing.
        if (LocationShowerManager.isShowing()) {
            Intent i = new Intent();
            i.setClass(context, CoreService.class);
            i.setAction(LocationShowerManager.ACTION_REMOVE_LOCATION);
            context.startService(i);
        }
    }

    /**
     * vibrateOnce gives one 150 ms vibration (pattern[1]) and vibrateTwice one 300 ms vibration.
     * Otherwise the whole pattern is passed to VibratorCompat with repeat, where -1 means play
     * once.
     */
    public static void vibratePattern(Vibrator vibrator, long[] vibratePattern, int repeat) {
        if (vibrator != null) {
            if (FeatureFlags.vibrateOnce) {
                vibrator.vibrate(vibratePattern[1]);
            } else if (FeatureFlags.vibrateTwice) {
                vibrator.vibrate(vibratePattern[1] * 2L);
            } else {
                VibratorCompat.vibrate(vibrator, vibratePattern, repeat);
            }
        }
    }

    /**
     * Static accessors like this one expose a receiver's instance state to any code that holds a
     * reference to that receiver.
     */
    public static Vibrator getVibrator(CallStateReceiver receiver) {
        return receiver.vibrator;
    }

    public static void stopLocationService(CallStateReceiver receiver, Context context) {
        receiver.removeLocationService(context);
    }

    /**
     * Returns the value passed in, not the previous one.
     */
    public static boolean setVibrateOnHangup(boolean vibrateOnHangup) {
        CallStateReceiver.vibrateOnHangup = vibrateOnHangup;
        return vibrateOnHangup;
    }

    public static boolean setShouldStartWatcher(boolean shouldStartWatcher) {
        CallStateReceiver.shouldStartWatcher = shouldStartWatcher;
        return shouldStartWatcher;
    }

    public static long[] getVibratePattern(CallStateReceiver receiver) {
        return receiver.vibratePattern;
    }
}
