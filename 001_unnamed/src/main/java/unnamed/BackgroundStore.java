package unnamed;

import com.tencent.qqphonebook.ui.msg.IdModel;

import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Store of conversations. Query methods return a status code and place their results in the given
 * AtomicReference.
 */
public interface BackgroundStore {

    /**
     * Puts the conversations of chatType from startPos, len of them, into result.
     */
    public abstract int getConversationList(int startPos, int len, int chatType,
                                   AtomicReference result);

    public abstract int getConversationCount(int startPos, int len, AtomicReference result);

    /**
     * Deletes the conversations; locked messages too when deleteLockmsg. The deleted ids go to
     * convIds.
     */
    public abstract int deleteConversations(Set threadIds, boolean deleteLockmsg,
                                   AtomicReference convIds);

    public abstract BackgroundQuery getOrCreateConversationByAddress(int convType, List recipients);

    /**
     * With queryDB, a conversation not in the cache is read from the store.
     */
    public abstract BackgroundQuery getConversationById(IdModel.Id convId, boolean queryDB);

    public abstract void sendTextMessage(IdModel.Id convId, String msgStr);

    public abstract boolean deleteConversation(IdModel.Id convId);

    /**
     * When forward is false, the date may be kept if the stored one is newer.
     */
    public abstract boolean updateConversationDate(IdModel.Id convId, long newTS, boolean forward);

    public abstract boolean deleteConversationById(IdModel.Id id, boolean deleteLockmsg,
                                     AtomicReference convIds);

    public abstract int getUnreadCount(int unreadType);

    public abstract BackgroundQuery getConversationByAddress(int chatType, List addresses);

    public abstract int markReadAllConversations(int convType);

    /**
     * Puts the conversation into the store's caches, or updates it there.
     */
    public abstract boolean updateConversation(BackgroundQuery conv);

    public abstract void clearConversationUnread(IdModel.Id convId);

    public abstract boolean setConversationTitle(IdModel.Id convId, String str);
}
