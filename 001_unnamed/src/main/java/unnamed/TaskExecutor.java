/*
 * Provides one shared TaskExecutor for running AsyncTasks and plain jobs in the background.
 */
package unnamed;

import android.os.AsyncTask;

public interface TaskExecutor {
    void execute(AsyncTask task, Object ... params);

    /** Runs a plain job on the background pool the AsyncTasks use. */
    default void execute(Runnable job) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(job);
    }

    /** The shared executor the screens hand their background tasks to. */
    static TaskExecutor getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The holder class is initialized on the first getInstance call, so the instance is created
     * lazily and only once.
     */
    final class Holder {
        static final TaskExecutor INSTANCE = new AsyncTaskExecutor();
    }
}
