package unnamed;

import com.tencent.qqphonebook.ui.msg.IdModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Base of the message engines (MatchStrategy over the SMS store, PrivateMsgEngine over the private
 * store): the conversation operations of ConversationMsgStore that work the same for every
 * store, done through the store (provider). A subclass tells how a store's numeric thread id is
 * typed (convFromId).
 */
public abstract class MsgConvAdapter {

    protected final MessageStorageFacade provider;
    protected RecipientsCache recipientCache;
    protected BackgroundStore convManager;

    protected MsgConvAdapter(final MessageStorageFacade provider) {
        this.provider = provider;
    }

    /** The typed conversation id of a numeric thread id of this store. */
    protected abstract IdModel.Id convFromId(long threadId);

    public BackgroundStore getConvManager() {
        if (convManager == null) {
            convManager = (BackgroundStore) ServiceLocator.get("MsgConvManager");
        }
        return convManager;
    }

    public RecipientsCache getDbSession() {
        if (recipientCache == null) {
            recipientCache = RecipientCacheManager.getInstance();
        }
        return recipientCache;
    }

    /** The conversation of these addresses, created when there is none yet; null for no address. */
    public IdModel.Id findConvByNames(final List addresses) {
        if (addresses == null || addresses.isEmpty()) {
            return null;
        }
        final Set recipients = new HashSet(addresses);
        final long threadId = provider.getOrCreateThreadId(recipients);
        return threadId > 0 ? convFromId(threadId) : null;
    }

    /**
     * Creates (or finds) the conversation of the addresses; with saveSms, content is kept as its
     * draft. Returns the thread id, or -1.
     */
    public long createConv(final IdModel.Id id, final String content, final List addresses, final boolean saveSms) {
        long threadId = IdModel.Id.isValid(id) ? id.getId() : -1;
        if (threadId <= 0 && addresses != null && !addresses.isEmpty()) {
            threadId = provider.getOrCreateThreadId(new HashSet(addresses));
        }
        if (threadId > 0 && saveSms && content != null) {
            provider.saveDraft(threadId, content, addresses == null ? null : new HashSet(addresses));
        }
        return threadId;
    }

    /**
     * Recounts a thread (one just opened or sent to): its conversation is read again from the store
     * into the cache. Returns its unread or its whole message count.
     */
    public int countMsgs(final IdModel.Id id, final boolean unreadOnly) {
        if (!IdModel.Id.isValid(id)) {
            return 0;
        }
        final BackgroundQuery conv = getConvManager().getConversationById(id, true);
        return conv == null ? 0 : (unreadOnly ? conv.getUnreadCount() : conv.getCount());
    }

    /** Deletes the conversation's messages; canRecycle keeps locked messages. Returns the rows deleted. */
    public int deleteConv(final IdModel.Id id, final boolean canRecycle) {
        if (!IdModel.Id.isValid(id)) {
            return 0;
        }
        final Set ids = new HashSet();
        ids.add(Long.valueOf(id.getId()));
        return provider.deleteConversation(ids, !canRecycle, null);
    }

    public List queryConvs(final String filter, final int type) {
        return provider.getMessageList(filter, type);
    }

    public List queryByAddress(final String address) {
        return provider.getMsgByAddress(address);
    }

    /** Number of conversations of this store; query reads them again from the store. */
    public int getCount(final boolean query) {
        final List convs = provider.getConvDigest();
        return convs == null ? 0 : convs.size();
    }

    /** Stops the message in flight: the send queue is checked again later. */
    public void cancelSending() {
        MatchStrategy.isSending = false;
        MatchStrategy.stopQueueCheck();
    }

    /**
     * The existing conversation of these addresses (none is created), or null: the addresses'
     * recipient ids, space-separated as the threads table keeps them, are looked up.
     */
    public IdModel.Id findConvByIds(final List addresses) {
        if (addresses == null || addresses.isEmpty()) {
            return null;
        }
        final StringBuilder recipientIds = new StringBuilder();
        for (final Iterator it = addresses.iterator(); it.hasNext();) {
            final long recipientId = getDbSession().findIdByAddress((String) it.next());
            if (recipientId < 0) {
                return null;
            }
            if (recipientIds.length() > 0) {
                recipientIds.append(' ');
            }
            recipientIds.append(recipientId);
        }
        final long threadId = provider.getThreadIdByRecipients(recipientIds.toString());
        return threadId > 0 ? convFromId(threadId) : null;
    }

    public boolean renameConv(final IdModel.Id id, final String displayName) {
        if (id == null) {
            return true;
        }
        final int ret = provider.deleteMsg(id.getId(), displayName);
        if (ret > 0) {
            return true;
        }
        return false;
    }

    public Long[] ensureThreadIds(final List msgs){
        return assignThreadIds(msgs, null);
    }

    public Long[] assignThreadIds(final List msgs, final ArrayList threadIds){
        if(msgs == null){
            return null;
        }
        // A per-call cache so that repeated addresses resolve once. E.g. [x, null, x] yields
        // threadIds [cid, null, cid] with one findConvByNames call.
        final HashMap numberAndConvId = new HashMap();
        for (final Iterator iterator = msgs.iterator(); iterator.hasNext();) {
            final MessageItem msg = (MessageItem) iterator.next();
            // A null message still adds null to threadIds, which keeps that list index-aligned
            // with msgs.
            if(msg == null){
                if(threadIds != null){
                    threadIds.add(null);
                }
                continue;
            }
            final IdModel.Id threadId = msg.getThreadId();
            if(IdModel.Id.isEmpty(threadId)){
                IdModel.Id cid = (IdModel.Id) numberAndConvId.get(msg.getAddress());
                if (cid == null) {
                    final List addresses = new ArrayList();
                    addresses.add(msg.getAddress());
                    cid = findConvByNames(addresses);
                    numberAndConvId.put(msg.getAddress(), cid);
                }
                msg.setThreadId(cid);
                if (threadIds != null) {
                    threadIds.add(cid);
                }
            } else{
                if (threadIds != null) {
                    threadIds.add(msg.getThreadId());
                }
            }
        }
        // Messages are batch inserted only after their thread ids have been filled in.
        return provider.batchInsert(msgs);
    }
}
