/*
 * Passes the matcher's current item count to the activity's updateCount; RecipientsBatchListener
 * posts it to the UI thread whenever the list is updated.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.RecipientsBatchActivity;

class CountUpdateRunnable implements Runnable {
    final RecipientsBatchListener listener;

    CountUpdateRunnable(RecipientsBatchListener acceleratedThreadListener) {
        this.listener = acceleratedThreadListener;
    }

    public void run() {
        RecipientsBatchActivity.updateCount(listener.activity,
            RecipientsBatchActivity.getMatcher(listener.activity).getCount());
    }
}
