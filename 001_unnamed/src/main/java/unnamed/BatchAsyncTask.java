/*
 * Background task behind AbstractBatchOperation.show. onPreExecute marks the owner running,
 * doInBackground hands the first list to processBatch together with a BatchProgressListener, and
 * progress updates go back to updateProgress on the UI side. Completion does nothing, and the
 * result is always 0.
 */
package unnamed;

import android.app.Activity;

import java.util.List;

class BatchAsyncTask extends
        ActivityBackgroundTask {

    final AbstractBatchOperation owner;
    private BatchOperationProgressListener progressListener;

    BatchAsyncTask(AbstractBatchOperation owner) {
        super();
        progressListener = new BatchProgressListener(this);
        this.owner = owner;
    }

    protected Long runBatch(List lists[]) {
        // A null or empty array, or an empty first list, skips processBatch but still returns 0.
        if (lists != null && lists.length > 0) {
            List params = lists[0];
            if (params != null && params.size() > 0) {
                owner.processBatch( params,
                                progressListener);
            }
        }
        return Long.valueOf(0L);
    }

    protected void publishBatchProgress(Integer progress[]) {
        // Only the first published value is used.
        owner.updateProgress(progress[0].intValue());
    }

    protected void onBatchDone(Activity activityref, Long result) {
    }

    @Override
    protected void onPreExecute(Activity activity) {
        owner.running = true;
    }

    @Override
    protected Object doInBackground(Object params[]) {
        return runBatch((List[]) params);
    }

    @Override
    protected void onPostExecute(Activity activity, Object obj) {
        onBatchDone(activity, (Long) obj);
    }

    @Override
    protected void onProgressUpdate(Object params[]) {
        publishBatchProgress((Integer[]) params);
    }
}
