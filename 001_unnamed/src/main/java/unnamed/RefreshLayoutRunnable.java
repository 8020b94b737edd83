/*
 * UI-thread step of RecipientCountTask that refreshes the selection state of the task's activity
 * after the count has been set.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

class RefreshLayoutRunnable implements Runnable {

    @Override
    public void run() {
        CombineComposeMsgActivity.refreshSelectionState(task.activity);
    }

    final RecipientCountTask task;

    RefreshLayoutRunnable(RecipientCountTask recipientcounttask) {
        task = recipientcounttask;
    }
}
