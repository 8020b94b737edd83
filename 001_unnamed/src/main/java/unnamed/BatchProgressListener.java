/*
 * Bridges processBatch callbacks to the task. onProgress publishes only its first argument.
 * onProgressDetail clears running and then passes all three values to onItemDone.
 */
package unnamed;

class BatchProgressListener
        implements BatchOperationProgressListener {

    final BatchAsyncTask caller;

    BatchProgressListener(BatchAsyncTask caller) {
        this.caller = caller;
    }

    public void onProgress(int progress,
            int i) {
        caller.publishProgress(new Integer[] {progress} );
    }

    public void onProgressDetail(int i,
            int j, int k) {
        caller.owner.running = false;
        caller.owner.onItemDone(i, j, k);
    }
}
