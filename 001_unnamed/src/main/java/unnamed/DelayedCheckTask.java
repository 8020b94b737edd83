/*
 * Waits two seconds off the main thread, then calls triggerFocus on the controller only if
 * focusPending is still set.
 */
package unnamed;

import android.os.AsyncTask;

final class DelayedCheckTask extends AsyncTask {

    final AutoFocusController target;

    DelayedCheckTask(AutoFocusController target) {
        super();
        this.target = target;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        try {
            Thread.sleep(2000L);
        } catch (InterruptedException ie) {
            // continue
        }

        // Locking on target lets the flag check and the trigger act as one step.
        synchronized (target) {
            if (target.focusPending) {
                target.triggerFocus();
            }
        }// end synchronized

        return null;
    }

}
