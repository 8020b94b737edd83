/*
 * Callbacks an import reports through: item progress, a step total, and a final result.
 */
package unnamed;

public interface ProgressCallback {
    void onProgress(int current, int max);

    void onResult(int arg1, int arg2, int value, int extra);

    void onStep(int total);
}
