/*
 * Queries the server status of the activity's group task in the given mode and sends the
 * QueryResult to the UI handler as message 1001. arg1 is 1 when the result should be shown and 0
 * otherwise. It does nothing when the activity has no server info. In mode 0 it also passes the
 * stored group name to updateName after the message is queued.
 */
package unnamed;

import android.os.Message;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

public class CombineComposeStatusQueryTask implements Runnable {

    @Override
    public void run() {
        ServerInfo conversationInfo = CombineComposeMsgActivity.getServerInfo(activity);
        if (conversationInfo == null) {
            return;
        } else {
            long groupTaskId = conversationInfo.getTaskId();
            String groupName = conversationInfo.getName();
            QueryResult resultStatus = MicroMsgEngine.getInstance().queryStatusOf(groupTaskId,
                    mode);
            // Stored after the query, so this holds the mode that was just used.
            conversationInfo.setRetryLimit(mode);
            Message msg = activity.uiHandler.obtainMessage(1001);
            msg.obj = resultStatus;
            if (showResult) {
                msg.arg1 = 1;
            } else {
                msg.arg1 = 0;
            }
            // sendToTarget delivers to uiHandler, the handler obtainMessage was called on.
            msg.sendToTarget();
            // The name update follows the queued message, so the handler may process 1001 before
            // updateName returns.
            if (mode == 0) {
                MicroMsgEngine.getInstance().updateName(groupTaskId, groupName);
            }
            return;
        }
    }

    final CombineComposeMsgActivity activity;
    final int mode;
    final boolean showResult;

    public CombineComposeStatusQueryTask(CombineComposeMsgActivity activity, int mode,
            boolean showResut) {
        this.activity = activity;
        this.mode = mode;
        this.showResult = showResut;
    }
}
