/*
 * The Runnable that MarkReadModel.markRead hands to the executor, carrying that call's arguments.
 */
package unnamed;

import android.content.Context;

import com.tencent.qqphonebook.ui.msg.IdModel.Id;

class MarkReadTask implements Runnable {

    final MarkReadModel owner;
    final MessageList msgs;
    final Context context;
    final BackgroundQuery conv;
    final boolean updateDb;
    final boolean notifyNetwork;
    final Id threadId;
    final MsgListAdapter readInfo;
    
    MarkReadTask(MarkReadModel model, MessageList msgList, Context ctx, BackgroundQuery conversation, 
            boolean sync, boolean sendReadRetToFriend, Id id, MsgListAdapter msgListAdapter) {
        owner = model;
        msgs = msgList;
        context = ctx;
        conv = conversation;
        // The sync argument of markRead decides whether markDbAndCache cancels or refreshes
        // notifications.
        updateDb = sync;
        notifyNetwork = sendReadRetToFriend;
        threadId = id;
        readInfo = msgListAdapter;
        
    }

    @Override
    public void run() {
        // While the owner's lock is held, markReading stays true, so new markRead calls return
        // early.
        synchronized (owner.lock) {
            owner.markReading = true;
            // A null list skips both steps but still clears the flag.
            if (msgs != null) {
                owner.markDbAndCache(context, msgs, conv, updateDb);
                if (notifyNetwork)
                    owner.sendNetWorkReadRet(threadId, msgs, readInfo);
            }
        }
        // Cleared after the lock is released, so the next markRead call can start a new pass.
        owner.markReading = false;
        Logger.d("MarkReadModel", "markRead end");
    }
    
}
