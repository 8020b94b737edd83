/*
 * Handles action intents that show or close either a normal incoming-call window or a vtalk-mode
 * window; both windows are kept in static fields so they outlive each start. Every start ends in
 * stopSelf(startId) inside a finally block. Closing a window sends a finish flag to a temporary
 * activity launched in a new task, while showing one schedules handler message 1 after 1000 ms.
 * closeTimeout is public static state set to 0 on show and 40 on close. The handler is built with
 * this service and reaches it through the static helpers at the end.
 */
package com.tencent.qqphonebook.component.customcall.model.service;

import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.tencent.qqphonebook.ui.CallTempActivity;
import com.tencent.tmsecure.utils.SDKUtil;

import unnamed.AppUtils;
import unnamed.CallWindowTracker;
import unnamed.CustomCallHandler;
import unnamed.SettingsConfig;
import unnamed.ServiceHelper;
import unnamed.CustomCallWindow;

/**
 * 智能来电显示
 */
public class CustomCallService extends Service {

    private static CustomCallWindow callWindow = null;
    private static CustomCallWindow vtalkWindow = null;
	private Intent tempIntent;
	public static int closeTimeout = 0;

	private Handler handler = new CustomCallHandler(this);

	private void sendFinishIntent() {
		// The intent is built once in ensureIntent, and the extra is set on that shared instance
		// before launching.
		this.ensureIntent();
		this.tempIntent.putExtra("INTENT_EXTRA_IS_FINISH", true);
		this.startTempActivity();
	}

	private void startTempActivity() {
		// If the activity is missing, the launch is ignored so the error does not escape the
		// service.
		try {
			AppUtils.context.startActivity(this.tempIntent);
		} catch (ActivityNotFoundException e) {
		}
	}

	private void scheduleFinish() {
		// Removing before sending keeps a single pending message, so repeated calls push the
		// deadline to 1000 ms after the latest call.
		this.handler.removeMessages(1);
		this.handler.sendEmptyMessageDelayed(1, 1000);
	}

	/**
	 * Launches the temporary activity and then schedules message 0 after 100 ms, replacing any
	 * pending one.
	 */
	private void launchThenCheck() {
		this.startTempActivity();
		this.handler.removeMessages(0);
		this.handler.sendEmptyMessageDelayed(0, 100);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The service is moved to the foreground only when the SDK version is 5 or higher.
		if (SDKUtil.getSDKVersion() >= 5) {
			ServiceHelper.setForeground(this, true);
		}
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);

		// A null intent has no action to run, so the service stops right away.
		if (intent == null) {
			stopSelf(startId);
			return;
		}

		try {
			String action = intent.getAction();
			// Returning here still reaches the finally block, so stopSelf runs for a null action
			// too.
			if (action == null) {
				return;
			}

			// Built before any branch because both close paths launch this intent.
			ensureIntent();

			if ("action_start_customcall_window".equals(action)) {
			    if (SettingsConfig.windowTrackingEnabled) {
			        CallWindowTracker.onWindowStart();
			    }
			    showCallWindow(intent);
				// Showing a window sets closeTimeout to 0 and schedules message 1, while the close
				// paths below set it to 40.
				closeTimeout = 0;
				scheduleFinish();
			} else if ("action_close_customcall_window".equals(action)) {
				closeTimeout = 40;
				closeCallWindow();
			} else if ("action_start_vtalk_customcall_window".equals(action)) {
				closeTimeout = 0;
				scheduleFinish();
				showVtalkWindowFrom(intent);
			} else if ("action_close_vtalk_customcall_window".equals(action)) {
				closeTimeout = 40;
				closeVtalkWindow();
			}
		} finally {
			// stopSelf(startId) stops the service only if no newer start has arrived, so
			// overlapping starts are not cut short.
			stopSelf(startId);
		}
	}

	private void ensureIntent() {
	    if (this.tempIntent == null) {
			this.tempIntent = new Intent(AppUtils.context, CallTempActivity.class);
			// NEW_TASK is required because the activity is started from the application context
			// rather than from an activity.
			this.tempIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    }
	}

	private void showCallWindow(Intent intent) {
	    // The window is created on first use and reused for later calls, with the incoming number
	    // replaced each time.
	    if (callWindow == null) {
	        callWindow = new CustomCallWindow(AppUtils.context);
	    }
	    callWindow.setIncomingNumber(intent.getStringExtra("incoming_number"));
	    callWindow.setVtalkMode(false);
	    callWindow.show();
	}

	private void closeCallWindow() {
	    if (callWindow != null && callWindow.isShowing()) {
	        callWindow.dismiss();
	    }
		sendFinishIntent();
        if (SettingsConfig.windowTrackingEnabled) {
            CallWindowTracker.onWindowClose();
        }
	}

	/**
	 * Creates the normal call window if needed and only preloads it; vtalkWindow is not touched.
	 */
	public static void showVtalkWindow() {
        if (callWindow == null) {
            callWindow = new CustomCallWindow(AppUtils.context);
        }
        callWindow.preload();
	}

	private void showVtalkWindowFrom(Intent intent) {
		if (vtalkWindow == null) {
		    vtalkWindow = new CustomCallWindow(AppUtils.context);
		}
		vtalkWindow.setVtalkMode(true);
		vtalkWindow.show();
	}

	private void closeVtalkWindow() {
	    if (vtalkWindow != null && vtalkWindow.isShowing()) {
	        vtalkWindow.dismiss();
	    }
		sendFinishIntent();
	}

	/**
	 * These static helpers let the handler launch, reach the handler and reschedule on a given
	 * service.
	 */
	public static void launchFromService(CustomCallService svc) {
		svc.launchThenCheck();
	}

	public static Handler getHandler(CustomCallService svc) {
		return svc.handler;
	}

	public static void scheduleClose(CustomCallService svc) {
		svc.scheduleFinish();
	}
}
