/*
 * Creates a group on the server from the activity's recipients and group name, then writes the new
 * id, name and a count into the conversation's server info. It reads shared activity state
 * (threadId, recipientSource and the stop flag) and calls exportRecords synchronously. It reports
 * back through the activity's uiHandler with message 1002 carrying the QueryResult, or through
 * runOnUiThread with CreateGroupFailRunnable when no conversation can be found after a success.
 * Nothing is posted if the activity is stopped by the time the call returns.
 */
package unnamed;

import android.os.Message;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class CombineComposeCreateGroupTask implements Runnable {

    @Override
    public void run() {
        QueryResult result;
        // exportRecords fills this holder with the new group's id, and it is read only after a
        // SUCCEED result.
        AtomicLong groupId = new AtomicLong();
        String groupName = CombineComposeMsgActivity.getGroupName(activity);
        List<String> receivers = activity.getRecipientList();
        // With no thread yet, initReceivers runs; 0 is passed as the thread id below unless that
        // call sets threadId.
        if (activity.threadId == null) {
            activity.initReceivers();
        }

        // The sending state is cleared before the blocking export call, not after it.
        CombineComposeMsgActivity.setSendingState(activity, false);
        Logger.debug("CreateGroup", new Object[] { "syncCreateGrp" });
        result = MicroMsgEngine.getInstance().exportRecords(receivers, groupName,
                activity.threadId == null ? 0L : activity.threadId.getValue(),
            groupId);

        Logger.debug("CreateGroup", new Object[] { "syncCreateGrp result", result, "mIsStop",
                Boolean.valueOf(CombineComposeMsgActivity.isStopped(activity)) });
        // Checked after the call returns, so a stop during the export drops both the id update and
        // the result message.
        if (!CombineComposeMsgActivity.isStopped(activity)) {

            if (result == QueryResult.SUCCEED) {
                CombineComposeMsgActivity.getThreadListener(activity).setThreadId(groupId.get());

                // The cast needs recipientSource to be an ExtendedItem or null; any other type
                // throws ClassCastException.
                ExtendedItem conversation = (ExtendedItem) activity.recipientSource;
                if (conversation == null) {
                    Logger.warn("CreateGroup", new Object[] {
                            "mFirstSearchListChange check mConversation=null"
                    });
                    // recipientSource is read again after setAtFlag(true) in case that call filled
                    // it in.
                    CombineComposeMsgActivity.setAtFlag(activity, true);
                    conversation = (ExtendedItem) activity.recipientSource;
                }

                // Still null: the failure runnable goes to the UI thread and the method returns
                // without sending message 1002.
                if (conversation == null) {
                    Logger.error("CreateGroup", new Object[] {
                            "error CreateGroup() mConversation=null"
                    });
                    activity.runOnUiThread(new CreateGroupFailRunnable(
                           this));
                    return;
                }
                // Missing group info is created and attached, so the setters below always have a
                // target.
                ServerInfo conversationInfo = conversation.getGroupInfo();
                if (conversationInfo == null) {
                    conversationInfo = new ServerInfo();
                    conversation.setGroupInfo(conversationInfo);
                }
                conversationInfo.setTaskId(groupId.get());
                conversationInfo.setName(groupName);

                // setHttpStatus gets receivers.size() when the own id is already in the list, else
                // size plus one; for example, 3 receivers without it give 4 and 3 with it give 3.
                if (receivers.contains(String.valueOf(AccountInfo.getInstance().getQxinId())))
                    conversationInfo.setHttpStatus(receivers.size());
                else
                    conversationInfo.setHttpStatus(1 + receivers.size());
            }

            // Sent for any result, success or failure, as long as the activity is not stopped.
            Message msg = activity.uiHandler.obtainMessage(1002);
            msg.obj = result;
            activity.uiHandler.sendMessage(msg);
        }
    }

    final CombineComposeMsgActivity activity;

    public CombineComposeCreateGroupTask(CombineComposeMsgActivity activity) {
        this.activity = activity;
    }
}
