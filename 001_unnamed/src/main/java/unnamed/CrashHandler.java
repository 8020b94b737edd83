/*
 * Handles an error by showing a toast and logging it when the server log switch is on, then
 * recording a report event and counting a daily start.
 */
package unnamed;

import android.content.Context;

import java.util.Date;

public class CrashHandler implements ErrorHandler {
    Context context;

    public CrashHandler(Context context) {
        this.context = context;
    }

    @Override
    public boolean handleError(Throwable throwable) {
        boolean logSwitch = AppServerConfig.isLogSwitch();
        if (throwable != null) {
            if (logSwitch) {
                new CrashToastThread(this, "CrashHandler").start();
                Logger.error("devlog", new Object[]{throwable});
            }
            ReportSettings.getInstance().recordEvent(10702, ReportKey.PHONEBOOK_CRASH_BG, 1, new Date().getTime(), true);
            StartCounter.incrementDailyStartCount();
        }
        // Gives false only when the switch is off and the counter is over its limit; with the
        // switch on it gives true whatever the count.
        return !logSwitch && StartCounter.isOverLimit() ? false : true;
    }
}
