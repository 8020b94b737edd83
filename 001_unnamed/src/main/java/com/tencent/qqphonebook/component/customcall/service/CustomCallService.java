/*
 * Hosts two overlay windows: a normal call window showing an incoming number and a second one in
 * vtalk mode. onStart dispatches on four action strings, opens or closes the matching window, and
 * in its finally block stops itself for that startId. Closing either window relaunches a temporary
 * activity carrying a finish extra, then calls CustomCallManager.finish(). Starting a window
 * schedules handler message 1 for 1000 ms later. The windows and closeDelay are static, so
 * hideCallWindow and any outside reader see the same state across service instances.
 */
package com.tencent.qqphonebook.component.customcall.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.tencent.qqphonebook.ui.CallTempActivity;
import com.tencent.tmsecure.utils.SDKUtil;

import unnamed.AppContextHolder;
import unnamed.CallWindow;
import unnamed.CustomCallHandler;
import unnamed.CustomCallManager;
import unnamed.ForegroundHelper;

public class CustomCallService extends Service {
    /**
     * Created lazily and kept after close, so later starts reuse the same window object.
     */
    private static CallWindow callWindow = null;
    private static CallWindow vtalkWindow = null;
    private Handler handler;
    private Intent tempIntent;

    public CustomCallService() {
        this.handler = new CustomCallHandler(this);
    }

    /**
     * Set to 0 by the start actions and to 40 by the close actions, before the window call.
     */
    public static int closeDelay = 0;

    /**
     * The same tempIntent object receives the finish extra and is launched from the application
     * context.
     */
    private void finishTempActivity() {
        ensureTempIntent();
        tempIntent.putExtra("INTENT_EXTRA_IS_FINISH", true);
        AppContextHolder.getContext().getApplicationContext().startActivity(tempIntent);
        CustomCallManager.finish();
    }

    /**
     * Removing any pending message 1 first means repeated start actions restart the 1000 ms
     * countdown instead of queuing several messages.
     */
    private void scheduleFinish() {
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * Uses tempIntent without ensureTempIntent, so an earlier call must already have created it;
     * any pending message 0 is dropped and rescheduled for 100 ms later.
     */
    private void showTempActivity() {
        AppContextHolder.getContext().startActivity(tempIntent);
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, 100);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a non-activity
     * context.
     */
    private void ensureTempIntent() {
        if (tempIntent == null) {
            tempIntent = new Intent(AppContextHolder.getContext().getApplicationContext(),
                    CallTempActivity.class);
            tempIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Foreground setup is applied only on API level ECLAIR or newer.
        if (SDKUtil.getSDKVersion() >= android.os.Build.VERSION_CODES.ECLAIR) {
            ForegroundHelper.setForeground(this, true);
        }
        CustomCallManager.init();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        // With no intent there is nothing to dispatch, so the service stops for this startId at
        // once.
        if (intent == null) {
            stopSelf(startId);
            return;
        }
        // The finally block stops the service for this startId on every path, including the
        // null-action return.
        try {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            ensureTempIntent();
            if ("action_start_customcall_window".equals(action))
            {
                startCallWindow(intent);
                closeDelay = 0;
                scheduleFinish();
            }
            else if ("action_close_customcall_window".equals(action))
            {
                closeDelay = 40;
                closeCallWindow();
            }
            else if ("action_start_vtalk_customcall_window".equals(action))
            {
                // Unlike the normal start, the finish timer here is scheduled before the window is
                // shown.
                closeDelay = 0;
                scheduleFinish();
                startVtalkWindow(intent);
            }
            else if ("action_close_vtalk_customcall_window".equals(action))
            {
                closeDelay = 40;
                closeVtalkWindow();
            }
        } finally {
            stopSelf(startId);
        }
    }

    private void startCallWindow(Intent intent) {
        if (callWindow == null) {
            callWindow = new CallWindow(AppContextHolder.getContext());
        }
        // If the incoming_number extra is missing, null is passed to setNumber.
        callWindow.setNumber(intent.getStringExtra("incoming_number"));
        callWindow.setVtalkMode(false);
        callWindow.show();
    }

    private void closeCallWindow() {
        if (callWindow != null && callWindow.isShowing()) {
            callWindow.close();
        }
        finishTempActivity();
    }

    /**
     * Static so it can be called without a service instance; it creates the window if none exists,
     * only to hide it.
     */
    public static void hideCallWindow() {
        if (callWindow == null) {
            callWindow = new CallWindow(AppContextHolder.getContext());
        }
        callWindow.hide();
    }

    private void startVtalkWindow(Intent intent) {
        if (vtalkWindow == null) {
            vtalkWindow = new CallWindow(AppContextHolder.getContext());
        }
        vtalkWindow.setVtalkMode(true);
        vtalkWindow.show();
    }

    private void closeVtalkWindow() {
        if (vtalkWindow != null && vtalkWindow.isShowing()) {
            vtalkWindow.close();
        }
        finishTempActivity();
    }

}
