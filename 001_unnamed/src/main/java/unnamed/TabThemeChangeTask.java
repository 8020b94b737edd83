/*
 * Posted by the tab event listener on a theme event. It calls the activity's logThemeChange on the
 * UI thread.
 */
package unnamed;

class TabThemeChangeTask implements Runnable {

    final TabEventListener listener;

    TabThemeChangeTask(TabEventListener tabEventListener) {
        this.listener = tabEventListener;
    }

    @Override
    public void run() {
        this.listener.activity.logThemeChange();
    }
}
