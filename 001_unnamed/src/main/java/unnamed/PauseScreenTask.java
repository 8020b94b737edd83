/*
 * Stops the manager's display window on the main thread and drops the reference, so the next show
 * builds a new window.
 */
package unnamed;

class PauseScreenTask implements Runnable {
    final ScreenDisplayManager manager;

    PauseScreenTask(ScreenDisplayManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (this.manager.displayWindow != null) {
            this.manager.displayWindow.stop();
        }
        manager.displayWindow = null;
    }
}
