/*
 * Waits 300000 ms (five minutes) on a background thread, then finishes the monitor's activity. An
 * interrupt during the wait, as from cancel(true), skips the finish.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

final class InactivityFinishTask extends AsyncTask {
    final BatteryMonitor monitor;

    InactivityFinishTask(BatteryMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        try {
            Thread.sleep(300000L);

            Log.i(BatteryMonitor.TAG, "Finishing activity due to inactivity");

            BatteryMonitor outer = this.monitor;

            outer.activity.finish();
        } catch (InterruptedException e) {
        }

        return null;
    }
}
