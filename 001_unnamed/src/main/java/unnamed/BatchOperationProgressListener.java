package unnamed;

/**
 * Progress of a batch operation. onStep announces how many items a stage holds and onResult
 * the final counts; listeners that only show progress leave those two alone.
 */
public interface BatchOperationProgressListener {

    void onProgress(int done, int total);

    void onProgressDetail(int done, int total, int failed);

    default void onStep(int total) {
    }

    default void onResult(int success, int exist, int blank, int processed) {
    }
}
