/*
 * Carries an update event's code to the UI thread and passes it to the activity's update-state
 * handler.
 */
package unnamed;

public class UpdateEventRunnable implements Runnable {
    final GlobalEventListener listener;
    final int what;

    public UpdateEventRunnable(GlobalEventListener listener, int what) {
        this.listener = listener;
        this.what = what;
    }

    @Override
    public void run() {
        this.listener.activity.onUpdateStateChanged(this.what);
    }
}
