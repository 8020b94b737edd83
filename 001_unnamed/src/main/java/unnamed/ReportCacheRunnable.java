/*
 * Loads the resource cache's pending keys, then registers the activity's resource listener, as
 * CleanupRunnable's second step.
 */
package unnamed;

class ReportCacheRunnable implements Runnable {
    final CleanupRunnable task;

    ReportCacheRunnable(CleanupRunnable cleanupRunnable) {
        this.task = cleanupRunnable;
    }

    @Override
    public void run() {
        ResourceCache.getInstance().loadPendingKeys();
        ResourceCache.getInstance().setListener(this.task.activity.resourceListener, true);
    }
}
