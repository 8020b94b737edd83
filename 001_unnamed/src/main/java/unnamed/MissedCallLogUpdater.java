/*
 * Process-wide singleton that watches the call log. Construction creates a MissedCallLogHandler on
 * AppRuntime's logic Looper and a CallLogObserver that posts to it, then queues message code 2
 * after 500 ms. onCallRing registers the observer on the call-log URI, and onCallOff posts message
 * 0 with the number and duration. release unregisters the observer and clears the singleton, so
 * the next getInstance builds a fresh one.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.provider.CallLog;

import java.util.ArrayList;
import java.util.List;

public class MissedCallLogUpdater {
    private static MissedCallLogUpdater instance = null;
    private CallLogObserver observer;
    Handler handler;
    Context context;
    List missedCalls = new ArrayList();
    /**
     * Makes registering and unregistering idempotent, so repeated rings register the observer only
     * once.
     */
    private boolean registered = false;

    private MissedCallLogUpdater() {
        Logger.d("MissedCallLogUpdater", "MissedCallLogUpdater created !! " + this);
        this.context = AppContext.appContext;
        this.handler = new MissedCallLogHandler(this, AppRuntime.getLogicLooper());
        this.observer = new CallLogObserver(this, this.handler);
        this.handler.sendEmptyMessageDelayed(2, 500);
    }

    /**
     * Synchronized on the class, so concurrent first calls create only one instance.
     */
    public static synchronized MissedCallLogUpdater getInstance() {
        if (null == instance) {
            instance = new MissedCallLogUpdater();
        }

        return instance;
    }
    
    public synchronized void release() {
    	unregisterObserver();
    	instance = null;
    }

    private void registerObserver() {
        Logger.d("MissedCallLogUpdater", "registerCallLogObserver");
        if (!registered) {
            // Passing true also reports changes to URIs below the call-log URI.
            context.getContentResolver().registerContentObserver(
                    CallLog.Calls.CONTENT_URI, true, this.observer);
            registered = true;
        }
    }

    final void unregisterObserver() {
        Logger.d("MissedCallLogUpdater", "unregisterCallLogObserver");
        if (registered) {
            context.getContentResolver().unregisterContentObserver(this.observer);
            registered = false;
        }
    }

    public void onCallRing(String phoneNum) {
        Logger.d("MissedCallLogUpdater", "onCallRing|phoneNum = ", phoneNum);
        registerObserver();
    }
    
    public void onCallOff(String phoneNum, long duration) {
        Logger.d("MissedCallLogUpdater", "onCallOff|phoneNum = ", phoneNum, ", duration = ", duration);
        // A blank number or a duration of zero or less posts nothing.
        if (BlankStringUtil.isBlankTrim(phoneNum) || duration <= 0) {
            return;
        }
        // The duration becomes arg1 and the clock becomes arg2; the int cast keeps only the low 32
        // bits of the millisecond time.
        Message msg = this.handler.obtainMessage(0, (int) duration, (int) System.currentTimeMillis(), phoneNum);
        this.handler.sendMessage(msg);
    }
}
