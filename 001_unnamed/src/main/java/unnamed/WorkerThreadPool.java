/*
 * Small pool of TaskWorkerThread objects guarded by a single lock. execute gives a task to an idle
 * thread; if none is idle, it starts a new thread while fewer than maxThreads are busy or when
 * prefer is set; otherwise it queues the task. When a worker finishes, returnThread gives it the
 * next queued task, keeps it idle if there is room under maxIdleThreads, or releases it.
 */
package unnamed;

import java.util.LinkedList;

public final class WorkerThreadPool {
    /**
     * Counts threads currently running a task. execute raises it, and returnThread lowers it only
     * when no queued task takes the worker.
     */
    private int busyThreadCount;
    private int maxIdleThreads;
    private LinkedList idleThreads = new LinkedList();
    private LinkedList pendingTasks = new LinkedList();
    private int keepAliveFlag;
    private int maxThreads;

    public WorkerThreadPool(int maxIdleThreads, int maxThreads, int keepAliveFlag) {
        this.maxIdleThreads = maxIdleThreads;
        this.maxThreads = maxThreads;
        this.keepAliveFlag = keepAliveFlag;
    }

    public void releaseIdleThreads() {
        // Locks on the class object, so all pool instances share one lock.
        synchronized (WorkerThreadPool.class) {
            int size = idleThreads.size();

            for (int i = 0; i < size; i++) {
                TaskWorkerThread workerThread = (TaskWorkerThread) idleThreads.poll();
                if (workerThread != null) {
                    workerThread.releaseIdleThreads();
                }
            }
        }
    }

    private TaskWorkerThread createThread() {
        TaskWorkerThread workerThread = new TaskWorkerThread(this);
        workerThread.setName("workerThread");
        workerThread.start();
        return workerThread;
    }

    public void execute(Runnable task) {
        execute(task, false);
    }

    public void execute(Runnable task, boolean prefer) {
        if (task != null) {
            synchronized (WorkerThreadPool.class) {
                ServiceHolder.getInstance().onListLoaded(pendingTasks);
                TaskWorkerThread workerThread = null;
                int size = idleThreads.size();
                if (size > 0) {
                    Logger.d("workerThread", "size=", size);
                    workerThread = (TaskWorkerThread) idleThreads.poll();
                } else if (maxThreads - busyThreadCount > 0 || prefer) {
                    Logger.d("workerThread", "mBusyThread=", busyThreadCount, "|nodelay=", prefer);
                    workerThread = createThread();
                }
                if (workerThread != null) {
                    Logger.d("workerThread", "null != workerThread");
                    workerThread.execute(task);
                    ++busyThreadCount;
                } else {
                    Logger.d("workerThread", "addTask|wait=", pendingTasks.size());
                    pendingTasks.add(task);
                }
            }
        }
    }

    protected void returnThread(TaskWorkerThread worker) {
        synchronized (WorkerThreadPool.class) {
            // A worker that takes a queued task stays busy, so busyThreadCount does not change.
            if (!pendingTasks.isEmpty()) {
                Logger.d("workerThread", "work again|size=", pendingTasks.size());
                Runnable task = (Runnable) pendingTasks.poll();
                if (task != null) {
                    worker.execute(task);
                }
            } else {
                // Example: with maxIdleThreads 3 and 3 already idle, this worker is released
                // instead of kept.
                if (idleThreads.size() < maxIdleThreads) {
                    Logger.d("workerThread", "add to IdleThreads");
                    worker.setName("workerThread");
                    idleThreads.add(worker);
                } else {
                    worker.releaseIdleThreads();
                    Logger.d("workerThread", "recycle");
                }
                --busyThreadCount;
            }
        }
    }
}
