/*
 * Serves as the conversation and message store for private SMS: reads, writes, folder moves and
 * lock changes go to the inherited provider, and events refresh the private conversation cache.
 * One shared instance is created lazily over a MessageStorageProxy(2), which is also kept as
 * threadStore for thread lookups and counts. The deprecated send entry points throw; resendById
 * only re-queues a failed-type message by moving it and broadcasting to SmsNotifyReceiver. onEvent
 * turns the three event names into either a full conversation-list refresh or a reload of one
 * conversation.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;

import com.tencent.qqphonebook.component.remote.SmsNotifyReceiver;
import com.tencent.qqphonebook.ui.msg.IdModel.Id;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class PrivateMsgEngine extends MsgConvAdapter implements EventListener, ConversationMsgStore
{
    /**
     * Created once by getInstance; the null check outside the lock skips locking after creation,
     * and the check inside it keeps two racing callers from both constructing.
     */
    protected static PrivateMsgEngine instance = null;
    protected static final Object lock = new Object();
    private String[] eventNames;
    private EventCenter eventCenter;
    private MessageStorageProxy threadStore;
    private final String logTag;

    private PrivateMsgEngine(final MessageStorageProxy messageStorageProxy) {
        super(messageStorageProxy);
        this.eventNames = new String[] { "globalevent_qxin", "privatemsgevent_change", "privatemsgevent_new_incoming" };
        this.logTag = "PrivateMsgEngine";
        this.threadStore = messageStorageProxy;
        this.eventCenter = (EventCenter)ServiceLocator.get("EventCenter");
    }

    public static PrivateMsgEngine getInstance() {
        if (PrivateMsgEngine.instance == null) {
            synchronized (PrivateMsgEngine.lock) {
                if (PrivateMsgEngine.instance == null) {
                    PrivateMsgEngine.instance = new PrivateMsgEngine(new MessageStorageProxy(2));
                }
            }
        }
        return PrivateMsgEngine.instance;
    }

    @Override
    public BackgroundStore getConvManager() {
        // Looked up on first call and cached in the inherited convManager field; later calls
        // return the cached object without asking ServiceLocator again.
        if (this.convManager == null) {
            this.convManager = (BackgroundStore)ServiceLocator.get("PrivateMsgConvManager");
        }
        return this.convManager;
    }

    @Override
    @Deprecated
    public void sendMsg(final List list, final MessageItem messageItem, final SpannableString s, final boolean b, final Map map, final AtomicBoolean atomicBoolean, final AtomicReference atomicReference) {
        // Throws on every call, as do resendMessage and sendFirstQueuedMessage: sending is not
        // done through this engine.
        throw new RuntimeException();
    }

    @Override
    @Deprecated
    public void resendMessage(final MessageItem messageItem) {
        throw new RuntimeException();
    }

    @Override
    public void resendById(final long n) {
        // Only a message whose stored type is 5 is resent; any other type makes the call do
        // nothing. The message is moved to folder 6 with error code 0, then an explicit
        // SEND_MESSAGE broadcast goes to SmsNotifyReceiver.
        if (this.provider.getMsgByUniId(n).getType() == 5) {
            final Uri withAppendedId = ContentUris.withAppendedId(PrivateMsgDao.PRIVATE_SMS_URI, n);
            this.provider.moveMessageToFolder(withAppendedId, 6, 0);
            // This repeats the move through moveMessageToFolder, which logs and then makes the
            // same provider call with the same arguments.
            this.moveMessageToFolder(withAppendedId, 6, 0);

            final Context context = AppContext.context;
            context.sendBroadcast(new Intent("com.android.mms.transaction.SEND_MESSAGE", null, context, SmsNotifyReceiver.class));
        }
    }

    @Override
    @Deprecated
    public void sendFirstQueuedMessage(final boolean b) {
        throw new RuntimeException();
    }

    @Override
    public boolean moveMessageToFolder(final Uri uri, final int type, final int errorCode) {
        Logger.d("sendMsg", "moveMessageToFolder|folder=" + type);
        // Each move is logged with its target folder; the result is the provider's.
        return this.provider.moveMessageToFolder(uri, type, errorCode);
    }

    @Override
    public Uri saveMessageNoRef(final MessageItem messageItem) {
        // Inserts as given, without resolving a thread id; saveMessage does that before calling
        // this.
        return this.provider.insertMsgWithUri(messageItem);
    }

    /**
     * Resolves or creates the thread for the item's single address, stamps that channel Id on the
     * item before inserting so the row is stored under it, and passes the Id out through
     * atomicReference only when the insert returned a Uri. A null atomicReference is allowed.
     */
    @Override
    public Uri saveMessage(final MessageItem messageItem, final AtomicReference atomicReference) {
        final String address = messageItem.getAddress();
        final HashSet<String> set = new HashSet<String>();
        set.add(address);
        final Id idModel$Id = Id.forChannel(this.provider.getOrCreateThreadId(set));
        messageItem.setThreadId(idModel$Id);
        final Uri storeMessage = this.saveMessageNoRef(messageItem);
        if (storeMessage != null && atomicReference != null) {
            atomicReference.set(idModel$Id);
        }
        return storeMessage;
    }

    /**
     * Locks (b true) or unlocks the message; returns the number of rows changed, or 0 for a null
     * item, an unknown id kind, or a Qxin message with no system id.
     */
    @Override
    public int sendMessage(final MessageItem messageItem, final boolean b) {
        int result;
        if (messageItem != null && messageItem.getUniqueId() != null) {
            // The conversation cache is updated before the rows are, so it reflects the change
            // even if the store update then fails.
            ConversationLockUtil.setMessageLocked(this.convManager, messageItem, b);
            // SMS ids are typed as contacts (system store) or channels (private store), Qxin ids
            // as groups.
            if (messageItem.getUniqueId().isContact() || messageItem.getUniqueId().isChannel()) {
                result = this.provider.markLocked(false, messageItem.getUniqueId().getId(), b);
            }
            else if (messageItem.getUniqueId().isGroup()) {
                final QxinMessage qxinMessage = (QxinMessage)messageItem;
                if (qxinMessage != null && qxinMessage.getSysMsgId() != null) {
                    // The group id is locked in a MessageStorageFacade(1); when the system id is
                    // positive, result is then replaced by the system store's count, so the return
                    // reflects only the last update.
                    result = new MessageStorageFacade(1).markLocked(false, qxinMessage.getUniqueId().getId(), b);
                    // the copy kept in the system store is handled as well
                    if (qxinMessage.getSysMsgId().getId() > 0L) {
                        result = this.provider.markLocked(false, qxinMessage.getSysMsgId().getId(), b);
                    }
                }
                else {
                    result = 0;
                }
            }
            else {
                result = 0;
            }
        }
        else {
            result = 0;
        }
        return result;
    }

    @Override
    protected Id convFromId(final long n) {
        // Every raw thread id from this store is wrapped as a channel Id.
        return Id.forChannel(n);
    }

    @Override
    @Deprecated
    public List queryByAddress(final String address) {
        List list = new ArrayList();
        // A null or empty address gives null, not an empty list; otherwise the result is a
        // one-element list holding the address itself.
        if (address != null && address.length() > 0) {
            list.add(address);
        }
        else {
            list = null;
        }
        return list;
    }

    @Override
    public void onEvent(final String s, final int n, final int n2, final int n3, final Object o) {
        // globalevent_qxin goes to handleGlobalEvent with its three ints, privatemsgevent_change
        // marks the list dirty, and privatemsgevent_new_incoming expects o to be the conversation
        // Id: the cast throws for any other non-null type. Other names are ignored.
        if ("globalevent_qxin".equals(s)) {
            this.handleGlobalEvent(n, n2, n3, o);
        }
        else if ("privatemsgevent_change".equals(s)) {
            this.refreshConversations();
        }
        else if ("privatemsgevent_new_incoming".equals(s)) {
            this.onConversationChanged((Id)o, 0, 1);
        }
    }
    
    /** The private conversation list is reloaded on its next use. */
    private void refreshConversations() {
        final BackgroundStore manager = this.getConvManager();
        // Only an MsgConvManagerImpl can be marked dirty; any other manager, or null, leaves the
        // list as it is.
        if (manager instanceof MsgConvManagerImpl) {
            ((MsgConvManagerImpl) manager).markPrivateConvSetDirty();
        }
    }

    /**
     * A conversation got messages (from position start, count of them): it is read again and its
     * update announced. The whole conversation is reloaded whatever the range.
     */
    private void onConversationChanged(final Id threadId, final int start, final int count) {
        final BackgroundStore manager = this.getConvManager();
        if (manager != null && threadId != null) {
            final BackgroundQuery conv = manager.getConversationById(threadId, true);
            // A conversation the manager cannot return is skipped without error.
            if (conv != null) {
                manager.updateConversation(conv);
            }
        }
    }

    private void handleGlobalEvent(final int n, final int n2, final int n3, final Object o) {
        switch (n) {
            // Only code 19 acts, with the same refresh as privatemsgevent_change; the other
            // arguments are ignored.
            case 19: {
                this.refreshConversations();
                break;
            }
            default: {
                break;
            }
        }
    }
    
    @Override
    public Id findConvByIds(final List list) {
        // The address list is resolved by threadStore, and the raw long it returns is wrapped as a
        // channel Id by convFromId.
        return this.convFromId(this.threadStore.getThreadIdByAddress(list));
    }
    
    @Override
    public boolean deleteMessages(final List list) {
        return this.provider.batchDelete(list);
    }
    
    @Override
    public boolean deleteThreadById(final Id idModel$Id) {
        return this.provider.getConversation(idModel$Id.getId()) != null;
    }
    
    public int getMessageCount() {
        // Counts come from threadStore, the same proxy that was given to the parent class.
        return this.threadStore.getTotalMsgCount();
    }
    
    @Override
    public Uri insertBatch(final ArrayList list) {
        return null;
    }
    
    @Override
    public List queryConvs(final String s, final int n) {
        final List list = this.provider.getMessageList(s, n);
        // A null list from the provider is returned as null without the Qxin sync step.
        if (list != null) {
            MsgUtil.syncQxinMessages(list, new MessageStorage(1), this.provider, true);
        }
        return list;
    }
    
    public MessageItem getMessage(final long n) {
        return this.provider.getMsgByUniId(n);
    }
}
