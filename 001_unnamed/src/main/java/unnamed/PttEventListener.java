/*
 * Receives recording results and periodic progress updates with amplitude and seconds.
 */
package unnamed;

/**
 * 录音状态监听器
 */
public interface PttEventListener {

    void onResult(PttResult result);

    void onProgress(long msgId, int amplitude, int second);
}
