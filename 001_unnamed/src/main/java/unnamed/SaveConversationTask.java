/*
 * Calls MatchStrategy.deleteConv with true and the activity's threadId as it stands when run
 * starts.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

public class SaveConversationTask implements Runnable {

    @Override
    public void run() {
        MatchStrategy.getInstance().deleteConv(activity.threadId, true);
    }

    final CombineComposeMsgActivity activity;

    public SaveConversationTask(CombineComposeMsgActivity activity) {
        this.activity = activity;
    }
}
