package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

/**
 * Background work started from a screen. doInBackground runs off the UI thread; onPreExecute,
 * onProgressUpdate and onPostExecute run on it and get the screen, which is held weakly: once it
 * is gone or finishing, the UI steps are skipped.
 */
public abstract class ActivityBackgroundTask {

    private WeakReference activityRef;

    private final Worker worker = new Worker();

    protected ActivityBackgroundTask() {
    }

    /** For tasks that are told their screen when built and then started with execute(params). */
    protected ActivityBackgroundTask(Activity activity) {
        activityRef = new WeakReference(activity);
    }

    protected abstract Object doInBackground(Object[] params);

    protected void onPreExecute(Activity activity) {
    }

    protected void onPostExecute(Activity activity, Object result) {
    }

    protected void onProgressUpdate(Object[] values) {
    }

    protected final void publishProgress(Object... values) {
        worker.report(values);
    }

    /** Progress on the UI thread; by default it goes to onProgressUpdate. */
    protected void handleProgress(Object[] values) {
        onProgressUpdate(values);
    }

    /** Cancels the background work; the result steps are then skipped. */
    public void cancelTask(Object... params) {
        worker.cancel(true);
    }

    /** Starts a task built with its screen. */
    public final void execute(Object... params) {
        worker.execute(params);
    }

    public final void execute(Activity activity, Object... params) {
        activityRef = new WeakReference(activity);
        worker.execute(params);
    }

    /**
     * The screen the task was started from, or null once it is gone or finishing.
     */
    private Activity getActivity() {
        Activity activity = activityRef != null ? (Activity) activityRef.get() : null;
        return activity == null || activity.isFinishing() ? null : activity;
    }

    private final class Worker extends AsyncTask {

        void report(Object[] values) {
            publishProgress(values);
        }

        @Override
        protected void onPreExecute() {
            Activity activity = getActivity();
            if (activity != null)
                ActivityBackgroundTask.this.onPreExecute(activity);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return ActivityBackgroundTask.this.doInBackground(params);
        }

        @Override
        protected void onProgressUpdate(Object[] values) {
            if (getActivity() != null)
                ActivityBackgroundTask.this.handleProgress(values);
        }

        @Override
        protected void onPostExecute(Object result) {
            Activity activity = getActivity();
            if (activity != null)
                ActivityBackgroundTask.this.onPostExecute(activity, result);
        }
    }
}
