/*
 * Declares one conversation as seen by the message screens: loading, inserting, updating, marking
 * read and deleting its messages, plus the summary values of its thread row. getId, getCount and
 * getTitle are redeclared from ConversationListEntry. Results that are more than one value come
 * back through AtomicReference parameters, while the return values report counts or success.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.IdModel;
import com.tencent.qqphonebook.ui.msg.IdModel.Id;

import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public interface BackgroundQuery extends ConversationListEntry {

    /**
     * The loaded data is handed back through cursors; the longer overload adds a flag for the
     * detail view.
     */
    public abstract int loadMessages(int srcMessageId, int count, AtomicReference cursors);

    public abstract int loadMessages(int srcMessageId, int count, AtomicReference cursors,
                                     boolean messagesInDetailInterface);

    public abstract int removeIds(Set ids);

    /** Adds one message to the conversation (ConversationMsgList.insertMsg). */
    public abstract boolean insertMsg(MessageItem msg);

    public abstract int insertMessages(boolean removeSmsList, List insertList);

    public abstract long getLastTime();

    public abstract MessageItem getMessage(IdModel.Id msgId, boolean inTheDetailInterface);

    /**
     * Takes the message's current Id and the new id as a string.
     */
    public abstract boolean setStatus(IdModel.Id oldId, String newId);

    public abstract boolean deleteMessages(List msgs);

    public abstract boolean deleteMessage(MessageItem msg);

    public abstract boolean updateMessage(MessageItem msg, String destId);

    public abstract int removeMessages(List msgIds);

    @Override
    public abstract IdModel.Id getId();

    public abstract boolean setReadFlag(boolean isRead);

    @Override
    public abstract int getCount();

    @Override
    public abstract String getTitle();

    public abstract String getSnippet();

    public abstract boolean isUnread();

    public abstract String getDraft();

    public abstract boolean isPinned();

    public abstract long getUpdateTime();

    public abstract String getPhone();

    public abstract int getUnreadCount();

    public abstract boolean isMuted();

    public abstract int getType();

    public abstract int getStatus();

    public abstract int getFlags();

    /** Marks the messages with these ids read in the store; returns how many were marked. */
    public abstract int markReadInDb(Set readSet);

    MessageItem getLatestMessage();
    // Digest fields of the thread row (ExtendedItem).
    Id getConvId();

    long getRawId();

    int getConvType();

    int getBoxType();

    boolean isFilterOrStranger();

    String getAddress();

    long getDate();

    long getTime();

    int getMessageCount();

    int getTotalCount();

    int getDraftState();

    boolean hasAttachment();

    long getGroupId();
}
