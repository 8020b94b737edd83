package unnamed;

/**
 * Runnable that hands a single draw callback to the owning task's drawer, so the draw can be
 * posted to another thread or queue.
 */
class DrawTaskRunnable
        implements Runnable {
    /**
     * This instance's owner.
     */
    final DrawTask owner;

    /**
     * Creates a DrawTaskRunnable for the given owner.
     *
     * @param owner the task whose drawer is invoked
     */
    DrawTaskRunnable(DrawTask owner) {
        // The owner is fixed for this runnable's lifetime; each run reads its current taskQueue
        // and drawer.
        this.owner = owner;
    }

    /**
     * Reads owner.taskQueue.drawer at run time rather than capturing it, so a drawer replaced
     * after construction is the one called.
     */
    @Override
    public void run() {
        Logger.d("TaskQueue", "onDraw");
        this.owner.taskQueue.drawer.onDraw();
    }
}
