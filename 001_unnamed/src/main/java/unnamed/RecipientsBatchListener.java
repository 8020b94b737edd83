/*
 * Passes list callbacks to the activity's UI thread: onDataReady posts a ListUpdateRunnable and
 * onListUpdated posts a CountUpdateRunnable. The other callbacks do nothing.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.RecipientsBatchActivity;

public class RecipientsBatchListener implements ListViewCallback {
    /**
     * Package-visible so the posted runnables can reach the activity through this listener.
     */
    final RecipientsBatchActivity activity;

    private RecipientsBatchListener(
        RecipientsBatchActivity activity) {
        this.activity = activity;
    }

    public RecipientsBatchListener(
        RecipientsBatchActivity activity, RecipientInputListener listener) {
        this(activity);
    }

    @Override
    public void onPrepare() {
    }
    @Override
    public void onDataReady() {
        activity.runOnUiThread(new ListUpdateRunnable(this));

    }

    @Override
    public void onListUpdated() {
        activity.runOnUiThread(new CountUpdateRunnable(this));

    }

    @Override
    public void onFinish() {
    }
    @Override
    public void onProgress(int percent) {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onError(int code) {
    }
}
