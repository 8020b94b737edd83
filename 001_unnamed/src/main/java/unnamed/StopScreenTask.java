/*
 * Destroys the manager's display window on the main thread and clears the reference, so the next
 * show creates a new window.
 */
package unnamed;

class StopScreenTask implements Runnable {
    final ScreenDisplayManager manager;

    StopScreenTask(ScreenDisplayManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (this.manager.displayWindow != null) {
            this.manager.displayWindow.destroy();
        }
        manager.displayWindow = null;
    }
}
