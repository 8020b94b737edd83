/*
 * Runs ConversationSet's deferred work on the Looper given at construction. Messages 14, 15 and 16
 * carry loader results passed on by ConvSetEventListener. Messages 13 and 17 re-sync one
 * conversation or a batch from DataLoaderController, 18 reassigns index positions, and 10 and 11
 * request message lists for partConvList. Cases 13, 17, 18, 10 and 11 do nothing when another
 * message with the same code is still queued, so a burst collapses to the last one. Conversation
 * state is changed under convSet.lock and partConvList is read under partListLock.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.qqphonebook.ui.msg.IdModel.Id;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Set;

class ConvSetHandler extends Handler {
	final ConversationSet convSet;

	public ConvSetHandler(ConversationSet set, Looper looper) {
		super(looper);
		convSet = set;
	}

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 13: {
            Logger.e("ConvSet",
                    "MSGID_RELOAD_CONVERSATION");
            // The queued check looks only at the message code, not at the conversation in obj.
            if (!convSet.handler.hasMessages(13)) {
                // obj layout: [conversation id, the set's ConversationMsgList for that id].
                Object[] fields = (Object[]) msg.obj;
                Id convId = (Id) fields[0];
                ConversationMsgList conv = 
                        (ConversationMsgList) fields[1];
                DataLoaderController dataLoader = DataLoaderController
                        .getInstance(convSet.context);
                BackgroundQuery loadedConv =
                        dataLoader.getConv(convId);
                if (loadedConv != null) {
                    // The flags start at 2 and gain 4 when syncFrom reports a change, giving 6;
                    // the listener uses the same encoding when it republishes 500212.
                    int syncProps = 2;
                    // Syncing and the shouldSkipConv call run under the set's lock; the event is
                    // published after the lock is released.
                    synchronized (convSet.lock) {
                        if (conv.syncFrom(loadedConv)) {
                            syncProps |= 4;
                        }
                        convSet.shouldSkipConv(conv);
                    }
                    EventCenterHelper.getInstance().publishPrivateConvEventArgs(
                            500212, 
                            convSet.chatType, syncProps, conv, 2);
                }
            }
            break;
        }
        case 17: {
            Logger.e("ConvSet",
                    "MSGID_RELOAD_CONVERSATION_BATCH");
            // This batch is skipped while another batch (message 17) is still queued; the last
            // one does the work.
            if (!convSet.handler.hasMessages(17)) {
                Object[] fields = (Object[]) msg.obj;
                Set<Id> queryIds = (Set<Id>) fields[0];
                Set<BackgroundQuery> conversations = 
                        (Set<BackgroundQuery>) fields[1];
                DataLoaderController dataLoader = DataLoaderController
                        .getInstance(convSet.context);
                LinkedList<BackgroundQuery> loadedList =
                        dataLoader.getConvList(queryIds);
                // changed becomes true on any id match, whatever syncFrom returns, so a batch with
                // a match is always re-sorted.
                boolean changed = false;
                if (loadedList != null && loadedList.size() > 0) {
                    synchronized (convSet.lock) {
                        for (BackgroundQuery thisConv : conversations) {
                            ConversationMsgList conv = 
                                    (ConversationMsgList) thisConv;
                            // Each conversation is compared against every loaded one, stopping at
                            // the first id match.
                            for (BackgroundQuery loadedConv : loadedList) {
                                if (thisConv.getId().equals(loadedConv.getId())) {
                                    conv.syncFrom(loadedConv);
                                    changed = true;
                                    Logger.e("ConvSet",
                                            "MSGID_RELOAD_CONVERSATION_BATCH|"
                                            + "changed conv, snippect = ", conv.getSnippet());
                                    break;
                                }
                            }
                        }
                        // Both lists are re-sorted only when at least one conversation matched,
                        // while the lock is still held.
                        if (changed) {
                            convSet.sortItems(convSet.lastNItemList);
                            convSet.sortItems(convSet.windowedItemList);
                        }
                    }
                }
                // The preload request is sent outside the lock and only after a change.
                if (changed) {
                    convSet.sendPreloadRequest(0, null);
                }
            }
            break;
        }
        case 18: {
            Logger.e("ConvSet",
                    "MSGID_UPDATE_CONVERSATION_INDEXES_BATCH");
            if (!convSet.handler.hasMessages(18)) {
                convSet.assignIndexPositions();
            }
            break;
        }
        case 10: {
            Logger.e("ConvSet", "MSGID_DELAY_LOAD_MSGLIST");
            // The cancel runs before the queued check, so every message 10 cancels outstanding
            // requests, even one that is then discarded. Only the last queued message issues a new
            // non-forced request.
            convSet.cancelRequestMsgsOfConvList();
            if (!convSet.handler.hasMessages(10)) {
                if (ConversationSet.mENABLE_MSGLIST_PREFETCH) {
                    synchronized (convSet.partListLock) {
                        if (convSet.partConvList != null) {
                            convSet.requestMsgsOfConvList(
                                    convSet.partConvList, false);
                        }
                    }
                } else {
                    Logger.e("ConvSet",
                            "mENABLE_MSGLIST_PREFETCH is disabled !!");
                }
            } else {
                Logger.e("ConvSet",
                        "discards MSGID_DELAY_LOAD_MSGLIST");
            }
            break;
        }
        case 11: {
            Logger.e("ConvSet",
                    "MSGID_DELAY_LOAD_MSGLIST_FORCE");
            // Same pattern as message 10, except the new request is issued with the force flag
            // true.
            convSet.cancelRequestMsgsOfConvList();
            if (!convSet.handler.hasMessages(11)) {
                if (ConversationSet.mENABLE_MSGLIST_PREFETCH) {
                    synchronized (convSet.partListLock) {
                        if (convSet.partConvList != null) {
                            convSet.requestMsgsOfConvList(
                                    convSet.partConvList, true);
                        }
                    }
                } else {
                    Logger.e("ConvSet",
                            "mENABLE_MSGLIST_PREFETCH is disabled !!");
                }
            } else {
                Logger.e("ConvSet",
                        "discards MSGID_DELAY_LOAD_MSGLIST_FORCE");
            }
            break;
        }
        case 14: {
            // arg1 is the domain the listener copied from the event; isTypeAllowed decides whether
            // this set takes the list.
            boolean isAccept = convSet.isTypeAllowed(msg.arg1);
            Logger.e("ConvSet", "MSGID_GOT_CONV_PART_LIST|mChatType = "
                    + convSet.chatType, " isAccept ", isAccept);
            if (isAccept) {
                Object[] content = (Object[]) msg.obj;
                LinkedList<BackgroundQuery> convList = 
                        (LinkedList<BackgroundQuery>) content[0];
                convSet.onConvListLoaded(msg.arg1, convList);
            }
            break;
        }
        case 15: {
            boolean isAccept = convSet.isTypeAllowed(msg.arg1);
            Logger.e("ConvSet", "MSGID_GOT_CONV_PART_MAP|mChatType = "
                    + convSet.chatType, " isAccept ", isAccept);
            if (isAccept) {
                Object[] content = (Object[]) msg.obj;
                HashMap<String, BackgroundQuery> convMap = 
                        (HashMap<String, BackgroundQuery>) content[0];
                convSet.onConvMapLoaded(msg.arg1, convMap);
            }
            break;
        }
        case 16: {
            // arg1 is the box type and obj has the listener's layout [messages, id, start,
            // offset]. The part list is applied only when the found conversation has the same id
            // and box type.
            int boxType = msg.arg1;
            Object[] content = (Object[]) msg.obj;
            LinkedList<MessageItem> msgList = 
                    (LinkedList<MessageItem>) content[0];
            Id convId = (Id) content[1];
            int start = (Integer) content[2];
            int offset = (Integer) content[3];
            Logger.e("ConvSet", "MSGID_GOT_MSG_PART_LIST|convId = ", convId.describe()
                , ", start = " + start + ", offset = " + offset);
            BackgroundQuery conv =
                    convSet.findOrLoadConv(convId, false);
            if (conv != null &&
                    conv.getId().equals(convId) &&
                    boxType == conv.getBoxType()) {
                ((ConversationMsgList) conv).onPartMsgList(
                        msgList, start, offset);
            }
            break;
        }
        default:
            break;
        }
    }
}
