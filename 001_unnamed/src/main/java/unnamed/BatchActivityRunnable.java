/*
 * Runnable that passes its stored activity to the static RecipientsBatchActivity.handleBatch when
 * it runs. This lets the batch step be posted to a handler or thread.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.RecipientsBatchActivity;

public final class BatchActivityRunnable implements Runnable {
    final RecipientsBatchActivity activity;

    private BatchActivityRunnable(RecipientsBatchActivity recipientsBatchActivity) {
        this.activity = recipientsBatchActivity;
    }

    public BatchActivityRunnable(RecipientsBatchActivity recipientsBatchActivity, RecipientInputListener recipientInputListener) {
        this(recipientsBatchActivity);
    }

    @Override
    public final void run() {
        RecipientsBatchActivity.handleBatch(this.activity);
    }
}
