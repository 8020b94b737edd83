/*
 * Callback that receives a progress value as an int through onProgress.
 */
package unnamed;

public interface ProgressListener {
  void onProgress(int progress);
}
