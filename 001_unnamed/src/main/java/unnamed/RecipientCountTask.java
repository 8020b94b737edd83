/*
 * Counts tip messages for the activity's thread. When there are any and the page is active, it
 * gives the count to the compose controller and refreshes the selection state on the UI thread.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

public class RecipientCountTask implements Runnable {

    @Override
    public void run() {
        int msgCount = (new MessageStorage(1))
                .getTipMsgCountByThreadId(activity.threadId);
        // A count of zero or less leaves the controller untouched and schedules nothing.
        if (msgCount > 0 && CombineComposeMsgActivity.isPageActive(activity)) {
            activity.composeController.setCount(msgCount);
            activity.runOnUiThread(new RefreshLayoutRunnable(this));
        }
    }

    final CombineComposeMsgActivity activity;

    public RecipientCountTask(CombineComposeMsgActivity activity) {
        this.activity = activity;
    }
}
