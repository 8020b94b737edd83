package unnamed;

import android.os.AsyncTask;

public interface TaskExecutor {
    void execute(AsyncTask task, Object ... params);
}
