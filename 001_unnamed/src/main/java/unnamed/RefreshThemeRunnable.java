/*
 * Runs the activity's theme-change step on the UI thread for GlobalEventListener's theme events.
 */
package unnamed;

class RefreshThemeRunnable implements Runnable {
    final GlobalEventListener listener;

    RefreshThemeRunnable(GlobalEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.activity.logThemeChange();
    }
}
