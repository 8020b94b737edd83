/*
 * Runnable that logs the manager out when it runs.
 */
package unnamed;

class MainLoopTask implements Runnable {
    final ConnectionManager manager;

    MainLoopTask(ConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.logout();
    }
}
