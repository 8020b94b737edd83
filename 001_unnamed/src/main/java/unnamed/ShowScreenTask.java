/*
 * Shows the manager's display window on the main thread, creating it with the application context
 * when none exists and reusing an existing one otherwise.
 */
package unnamed;

class ShowScreenTask implements Runnable {
    final ScreenDisplayManager manager;

    ShowScreenTask(ScreenDisplayManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (this.manager.displayWindow == null) {
            manager.displayWindow = new ScreenDisplayWindow(AppContext.appContext);
        }
        manager.displayWindow.show();
    }
}
