/*
 * Shows the custom call windows on request. onStart dispatches on the intent action to either the
 * normal incoming window or the vtalk window, then always calls stopSelf(startId). The windows and
 * the call activity are held in static fields, so they outlive the service instance and static
 * methods such as closeActivity and updateIncomingCall can reach them. Delayed work goes through a
 * CustomCallHandler. The service posts message 0 after 100 ms from scheduleLaunch and message 1
 * after 1000 ms from scheduleSecondCheck, and the handler reaches those private methods through
 * the static trigger methods.
 */
package com.tencent.qqphonebook.component.customcall;

import android.app.Activity;
import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.tencent.qqphonebook.ui.CallTempActivity;
import com.tencent.tmsecure.utils.SDKUtil;

import unnamed.AppConfig;
import unnamed.AppContext;
import unnamed.CallScreenSettings;
import unnamed.CustomCallHandler;
import unnamed.CustomCallWindow;
import unnamed.ForegroundNotifier;

public class CustomCallService extends Service
{

    /**
     * Both windows are created lazily on first use and then reused for every later call.
     */
    private static CustomCallWindow incomingCallWindow = null;
    private static CustomCallWindow vtalkCallWindow = null;
    private static Activity callActivity = null;
    private Intent launchIntent;
    
    // 0 while a call window is being started, 40 once the call activity has been closed
    public static int windowState = 0;

    /**
     * Each service instance gets its own handler, bound to this instance, so delayed messages act
     * on the instance that posted them.
     */
    private Handler handler = new CustomCallHandler(this);

    /**
     * These static entry points let the handler, which holds the service, call the private
     * scheduling methods.
     */
    public static void triggerShowTempWindow(CustomCallService service)
    {
        service.scheduleLaunch();
    }
    
    public static Handler getHandler(CustomCallService service)
    {
        return service.handler;
    }
    
    public static void triggerSecondCheck(CustomCallService service)
    {
        service.scheduleSecondCheck();
    }

    public static void closeActivity()
    {
        // The state changes to 40 even when no activity is registered, so any pending check can
        // see that the call was closed.
        windowState = 40;
        if (callActivity != null)
        {
            callActivity.finish();
            callActivity = null;
        }
    }

    private void launchTempActivity()
    {
        try
        {
            // A launch failure is swallowed, so scheduleLaunch still posts message 0 afterwards.
            AppContext.context.startActivity(launchIntent);
        }
        catch (ActivityNotFoundException e)
        {
        }
    }

    private void scheduleSecondCheck()
    {
        // Removing any pending message first keeps at most one check queued. Repeated starts push
        // the check to 1000 ms after the latest start.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    private void scheduleLaunch()
    {
        launchTempActivity();
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, 100);
    }

    private void ensureIntent()
    {
        if (launchIntent == null)
        {
            launchIntent = new Intent(AppContext.context, CallTempActivity.class);
            // NEW_TASK is required because the activity is started from an application context
            // rather than from an activity.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }

    public IBinder onBind(Intent intent)
    {
        return null;
    }
    
    public void onCreate()
    {
        super.onCreate();
        if (SDKUtil.getSDKVersion() >= 5)
        {
            ForegroundNotifier.updateForegroundNotification(this, true);
        }
    }

    public void onStart(Intent intent, int startId)
    {
        super.onStart(intent, startId);
        
        try
        {
            if (intent != null)
            {
                String action = intent.getAction();
                if (action != null)
                {
                    ensureIntent();
                    // For a normal call, the hook runs first, then the window is shown, then the
                    // state is reset to 0. The second check is scheduled only when the workaround
                    // is on.
                    if ("action_start_customcall_window".equals(action))
                    {
                        if (AppConfig.callScreenHookEnabled)
                        {
                            CallScreenSettings.onCallWindowStart();
                        }
                        showIncomingWindow(intent);
                        windowState = 0;
                        if (AppConfig.useTempActivityWorkaround)
                        {
                            scheduleSecondCheck();
                        }
                    }
                    else if ("action_start_vtalk_customcall_window"
                            .equals(action))
                    {
                        // The vtalk path always schedules the second check, and it does so before
                        // showing the window.
                        windowState = 0;
                        scheduleSecondCheck();
                        showVtalkWindow(intent);
                    }
                }
            }
        }
        finally
        {
            // stopSelf(startId) stops the service only if no newer start request has arrived, so
            // overlapping starts are not cut short.
            stopSelf(startId);
        }
    }

    private void showIncomingWindow(Intent intent)
    {
        if (incomingCallWindow == null)
        {
            incomingCallWindow = new CustomCallWindow(AppContext.context);
        }
        incomingCallWindow.setIncomingNumber(intent
                .getStringExtra("incoming_number"));
        // The normal window passes false here, while the vtalk window passes true.
        incomingCallWindow.setIncoming(false);
        incomingCallWindow.show();
    }

    /**
     * The parameter is passed as the hide delay. The receiver uses 0, 420 or 2000 ms, and the
     * delay is ignored unless the window is showing.
     */
    public static void updateIncomingCall(int state)
    {
        if (incomingCallWindow != null && incomingCallWindow.isShowing())
        {
            incomingCallWindow.hideAfterDelay(state);
        }
    }
    
    public static void startIncomingWindow()
    {
        if (incomingCallWindow == null)
        {
            incomingCallWindow = new CustomCallWindow(AppContext.context);
        }
        // Creates the window if needed and preloads its theme view before any call arrives.
        incomingCallWindow.preloadThemeView();
    }

    private void showVtalkWindow(Intent intent)
    {
        if (vtalkCallWindow == null)
        {
            vtalkCallWindow = new CustomCallWindow(AppContext.context);
        }
        vtalkCallWindow.setIncoming(true);
        vtalkCallWindow.show();
    }

    public static void closeVtalkWindow(int delay)
    {
        // The activity is closed even when the vtalk window is absent or not showing.
        closeActivity();
        if (vtalkCallWindow != null && vtalkCallWindow.isShowing())
        {
            vtalkCallWindow.hideAfterDelay(delay);
        }
    }

    /**
     * Result of showing the call window for a normal call; a failure (below 0) closes the call
     * activity so the system's own call screen takes over.
     */
    public static void reportResult(int result)
    {
        if (result < 0)
        {
            closeActivity();
        }
    }

    /** The same for the vtalk window. */
    public static void reportIncomingResult(int result)
    {
        if (result < 0)
        {
            closeActivity();
        }
    }

    /** A call window left the screen: the call activity behind it is closed too. */
    public static void onWindowClosed()
    {
        closeActivity();
    }

    public static void setActivity(Activity activity)
    {
        // Replaces any earlier reference; closeActivity finishes only the activity stored last.
        callActivity = activity;
    }
}
