/*
 * Drives a periodic retry of pending messages through AlarmCenter under the action
 * "ACTION_MSG_RETRY". start() marks the manager running, re-registers a RetryAlarmListener and
 * reschedules the alarm. When the alarm fires, retryPendingMessages broadcasts a send request to
 * QXinReceiver, or, once pause() has set the stopped state, unregisters the listener instead.
 * needsRetry decides per message whether it is still inside its retry window, based on the
 * message's age and a ModuleState.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.tencent.qqphonebook.common.AlarmCenter;
import com.tencent.qqphonebook.component.qxin.QXinReceiver;
import java.util.Calendar;

public class RetryManager {

    /**
     * state starts at stateInitial, which counts as enabled; only pause() sets stateStopped.
     */
    private static byte stateInitial = 0;
    private static byte stateStopped = 1;

    private static byte stateRunning = 2;

    public static byte state = stateInitial;

    /**
     * 默认最长重发间隔
     */
    private static long getDefaultRetryDelay(ModuleState ms) {
        // The checks run in order, so a disabled module gets 120000 ms even if paused. An enabled,
        // paused module with no last time gets 0, which makes needsRetry return false. A null
        // state keeps 60000 ms.
        long defRetryInterval = 60 * 1000;

        if(ms != null) {
            if (!ms.isEnabled()) {
                defRetryInterval = 120 * 1000;
            } else if (ms.getLastTime() > 0) {
                defRetryInterval = 120 * 1000;
            } else if (ms.isPaused()) {
                defRetryInterval = 0;
            }
        }

        return defRetryInterval;
    }


    /**
     * 是否处于启动状态.
     */
    public static boolean isEnabled() {
        return !(state == stateStopped);
    }


    /**
     * 当前模块最长的重发间隔判断.
     */
    private static long getEffectiveRetryDelay(ModuleState ms) {
        // The server value can only shorten the window. With a 120000 ms default, 30000 becomes
        // the window, while 0 or any value of 120000 or more keeps the default.
        int serverRetryInterval = MsgRouterEngine.getInstance()
                .getQxinCount();
        long effectiveRetryInterval = getDefaultRetryDelay(ms);

        if (serverRetryInterval > 0 && serverRetryInterval < effectiveRetryInterval) {
            effectiveRetryInterval = serverRetryInterval;
        }
        return effectiveRetryInterval;
    }

    /**
     * @param msg      QxinMessage
     * @param checkter ModuleStateManager
     */
    public static boolean needsRetry(final QxinMessage msg,
                                     final ModuleStateManager checkter) {
        boolean need = true;
        if (msg == null) {
            return false;
        }
        // A null manager means default timing.
        ModuleState ms = checkter == null ? null : checkter.currentState();

        if (msg.getNeedResendBySysMsgWhenFail() == 1) {
            // Age is the absolute gap between now and the message date. With a 60000 ms window, a
            // message 45000 ms old is retried and one 70000 ms old is not. Flag 1 uses the
            // server-shortened window; other values use the default.
            if (Math.abs(DateUtil.getNowMillis() - msg.getDate()) < getEffectiveRetryDelay(ms)) {
                need = true;
            } else {
                need = false;
            }
        } else {
            long defRetryInterval = getDefaultRetryDelay(ms);
            if (Math.abs(DateUtil.getNowMillis() - msg.getDate()) >= defRetryInterval) {
                need = false;
            } else {
                need = true;
            }
        }
        return need;
    }

    private static void scheduleRetryAlarm() {
        AlarmCenter.getInstance().scheduleAlarm("ACTION_MSG_RETRY", Calendar.MILLISECOND, 60000);
    }

    private static void cancelRetryAlarm() {
        AlarmCenter.getInstance().cancelAlarm("ACTION_MSG_RETRY");
    }

    public static void pause() {
        // Only changes state. The alarm and listener stay until the next alarm reaches
        // retryPendingMessages.
        state = stateStopped;
    }

    /**
     * 启动Alarm并设置它在1分钟以后执行.
     */
    public static void start() {
        synchronized (RetryManager.class) {
            // Under the class lock, the listener is removed and then added, so only a fresh one is
            // held. The pending alarm is cancelled before a new one is scheduled 60000 ms out.
            state = stateRunning;
            unregisterRetryListener();
            registerRetryListener();
            cancelRetryAlarm();
            scheduleRetryAlarm();
        }
    }

    private static void registerRetryListener() {
        synchronized (RetryManager.class) {
            if (retryListener == null) {
                retryListener = new RetryAlarmListener();
                AlarmCenter.getInstance().addListener("ACTION_MSG_RETRY", retryListener);
            }
        }
    }

    private static void unregisterRetryListener() {
        synchronized (RetryManager.class) {
            if (retryListener != null) {
                AlarmCenter.getInstance().removeListener(retryListener);
                retryListener = null;
            }
        }
    }

    public static void retryPendingMessages() {
        // Sends in both the initial and running states.
        if (state != stateStopped) {
            Context ctx = AppContext.context;
            Intent intent = new Intent("com.msms.SEND_MESSAGE", null, ctx, QXinReceiver.class);
            ctx.sendBroadcast(intent);
        } else {
            unregisterRetryListener();
        }
    }

    /**
     * Null whenever no listener is registered; it is read and written only under the class lock.
     */
    private static AdEventListener retryListener;

}
