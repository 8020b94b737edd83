/*
 * Runs the given AsyncTask with its parameters through AsyncTask.execute.
 */
package unnamed;

import android.os.AsyncTask;

public final class AsyncTaskExecutor implements TaskExecutor {
    @Override
    public void execute(AsyncTask task, Object... params) {
        task.execute(params);
    }
}
