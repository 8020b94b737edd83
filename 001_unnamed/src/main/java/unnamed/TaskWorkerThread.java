/*
 * Pooled worker that waits on its own monitor until execute hands it a task or releaseIdleThreads
 * asks it to quit. It runs the task outside the lock, then returns itself to the WorkerThreadPool
 * for reuse.
 */
package unnamed;

public class TaskWorkerThread extends Thread {
    
    private WorkerThreadPool pool = null;
    private boolean hasTask = false;
    private boolean quitRequested = false;
    private Runnable task = null;
    
    public TaskWorkerThread(WorkerThreadPool pool) {
        this.pool = pool;
    }
    
    public void execute(Runnable task) {
        synchronized (this) {
            this.task = task;
            hasTask = true;
            // set thread name as the task's name
            setName(task.getClass().getName());
            notify();
        }
    }
    
    public void releaseIdleThreads() {
        synchronized (this) {
            quitRequested = true;
            notify();
        }
    }
    
    public void run() {
        while (true) {
            synchronized (this) {
                // It waits only when there is neither a task nor a quit request, so a notify sent
                // before the thread reached wait is not lost.
                if (!hasTask && !quitRequested) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // A quit request wins over a pending task: the thread returns without running that
                // task.
                if (quitRequested) {
                    return;
                } else {
                    hasTask = false;
                }
            }
            try {
                if (task != null) {
                    task.run();
                }
            } finally {
                task = null;
                pool.returnThread(this);
            }
        }
    }
    
}
