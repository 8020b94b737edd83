/*
 * Marks a conversation's messages as read on a background executor and, when asked, reports read
 * receipts for group document messages. markRead starts a MarkReadTask. The task holds lock, sets
 * markReading, calls markDbAndCache and then, if asked, sendNetWorkReadRet. While markReading is
 * set, further markRead calls return at once. sendNetWorkReadRet filters the messages through
 * filterReadableMsgs and hands the kept ones to sendMicromsgReadRet.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.tencent.qqphonebook.ui.msg.IdModel.Id;

import java.util.ArrayList;
import java.util.List;

public class MarkReadModel {

    /**
     * MarkReadTask holds this for the whole marking pass, so two passes never overlap.
     */
    final Object lock = new Object();
    boolean markReading;

    public void markRead(final Context ctx, final Id threadId, MessageList msgList, BackgroundQuery conv,
                                  final MsgListAdapter msgListAdapter, Handler uiHandler, boolean sendReadRetToFriend, final boolean sync) {

        Logger.d("MarkReadModel", "markRead enter mMarkReading=" + markReading);
        // A call made while a pass runs is dropped, not queued.
        if (markReading) {
            return;
        }

        AppRuntime.getCoreConfig().execute(new MarkReadTask(this, msgList, ctx, conv, sync, sendReadRetToFriend,
                threadId, msgListAdapter));
    }

    /**
     * mkread is the task's sync flag; the notification is touched only when it is true.
     */
    final void markDbAndCache(Context ctx, MessageList mList, BackgroundQuery conv,
                                       boolean mkread) {
        Logger.d("MarkReadModel", "markDbAndCache enter");
        boolean mustnotif = false;
        boolean markread = false;

        if (conv != null) {
            if (mkread) {
                // If unread threads remain, mustnotif asks conv.markRead to notify and later
                // refreshes the undelivered notice; if none remain, the notification is cancelled
                // instead.
                if (MessageNotifier.countUnreadThreads(ctx, null) > 0) {
                    mustnotif = true;
                } else {
                    MessageNotifier.cancelNotificationId(ctx, 19172407);
                }
            }

            // Only a true result from the conversation marks the in-memory items as read, so the
            // list matches the store.
            markread = conv.markRead(mustnotif);
        } else {
            Logger.w("MarkReadModel", "conv is null");
        }

        if (markread) {
            for (int i = 0; i < mList.size(); i++) {
                ((MessageItem) mList.get(i)).setRead(1);
            }
        }
        if (mustnotif) {
            MessageNotifier.updateUndelivered(ctx);
        }
    }

    void sendNetWorkReadRet(Id threadId, MessageList msgs,
                                     MsgListAdapter readInfo) {
        String personPhone = null;
        Logger.d("MarkReadModel", "sendNetWorkReadRet enter");
        // The first message's address stands for the peer; an empty list leaves it null.
        if (msgs.size() > 0) {
            MessageItem item = (MessageItem) msgs.get(0);
            personPhone = item.getAddress();
        }
        List msgIds = filterReadableMsgs(msgs, readInfo);
        sendMicromsgReadRet(threadId, personPhone, msgIds);
    }

    /**
     * Keeps a message only if all of these hold: its type is 1, its unique id is a group, its
     * cached attachment is a document type, the attachment status is not 5, and
     * MicroMsgEngine.checkTimes accepts it.
     */
    private List filterReadableMsgs(MessageList msgs, MsgListAdapter readInfo) {
        int size = msgs.size();
        ArrayList<MessageItem> msgIds = new ArrayList<MessageItem>();
        for (int i = 0; i < size; i++) {
            MessageItem item = ((MessageItem) msgs.get(i));
            if (1 == item.getType() && item.getUniqueId().isGroup()) {
                MsgItemCache settings = readInfo.getItemCache(item);
                if (settings != null && settings.attachment != null
                        && Attachment.isDocumentType(settings.attachment.type)) {
                    // Uses the adapter's conversation id when it is positive, otherwise the local
                    // one.
                    long convId = readInfo.getConvId() > 0 ? readInfo.getConvId() : readInfo
                        .getLocalConvId();

                    if (settings.attachment.status != 5
                            && MicroMsgEngine.getInstance().checkTimes(false, convId,
                                item.getMsgId())) {
                        msgIds.add(item);
                    }
                }
            }
        }
        return msgIds;
    }

    /**
     * Picks the target id: the thread id if it is a group; otherwise, when the phone is not a
     * friend's number, a conversation found by that phone. Only a group target goes on; any other
     * case is only logged.
     */
    private void sendMicromsgReadRet(Id threadId, String destPhone, List msgIds) {
        Id qxinId = null;
        ArrayList<Long> msgIdlist = null;
        Logger.d("MarkReadModel", "sendMicromsgReadRet enter");

        if (threadId != null && threadId.isGroup()) {
            qxinId = threadId;
        } else if (destPhone != null && !FriendEngine.getInstance().containsNumber(destPhone)) {
            ArrayList<String> phoneNumberList = new ArrayList<String>();
            phoneNumberList.add(destPhone);
            qxinId = MicroMsgEngine.getInstance().findConvByNames(phoneNumberList);
        }

        if (qxinId != null && qxinId.isGroup()) {
            // An empty filtered list leaves msgIdlist null when it is passed to matchIds.
            if (msgIds != null && msgIds.size() > 0) {
                msgIdlist = new ArrayList<Long>();
                for (MessageItem msg : (List<MessageItem>) msgIds) {
                    msgIdlist.add(msg.getMsgId());
                }
            }

            ArrayList needSendMsgIdList = MicroMsgEngine.getInstance().matchIds(qxinId, msgIdlist);
            Logger.d("MarkReadModel", "sendMicromsgReadRet needSendReadMsgIdlist",
                    needSendMsgIdList == null ? 0 : needSendMsgIdList.size());

            // The matched ids are queued under destPhone, the first message's address, however
            // qxinId was found.
            MicroMsgEngine.getInstance().putList(destPhone, needSendMsgIdList);
        } else {
            Logger.d("MarkReadModel", "sendMicromsgReadRet qxinId == null || !qxinId.isExtQxinId()");
        }
    }
}
