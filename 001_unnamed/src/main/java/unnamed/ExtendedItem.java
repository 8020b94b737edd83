package unnamed;

import android.text.TextUtils;

import com.tencent.qqphonebook.ui.msg.IdModel.Id;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * One conversation: the thread row's digest (id, recipients, snippet, date, counts, group info) and
 * its cached messages, newest first, as a CachedItemList. Subclasses (ConversationMsgList) fetch
 * the windows through the request* hooks and publish the changes.
 */
public class ExtendedItem extends ConversationThreadEntity implements BackgroundQuery {
    protected Id convId;
    protected String recipients;
    protected String subject;
    protected String snippet;
    protected int snippetCharset;
    protected long lastDate;
    protected int lastStatus;
    protected int lastType;
    protected int lastMsgFlag;
    protected int msgCount;
    protected int read = 1;
    protected int error;
    protected boolean hasAttachment;
    protected int simId = -1;
    protected int listType;
    protected String attachmentInfo;
    protected boolean filterOrStranger;
    protected ServerInfo serverInfo;
    protected String serverSnippet;
    protected String draft;


    /** The digest as the list shows it; subclasses may read it from another source. */
    protected final Digest info = new Digest();

    public class Digest {
        public long getTime() {
            return lastDate;
        }

        public String getSnippet() {
            return snippet;
        }

        public int getCount() {
            return msgCount;
        }

        public boolean isRead() {
            return read != 0;
        }

        public int getUnreadCount() {
            return getMsgCount();
        }
    }

    // ---- digest ----

    /**
     * Copies this conversation's digest (a fresh load) into target, the cached record; true when
     * the target's digest changed.
     */
    public boolean copyTo(ExtendedItem target) {
        boolean changed = lastDate != target.lastDate || msgCount != target.msgCount || read != target.read
                || error != target.error || !TextUtils.equals(snippet, target.snippet)
                || !TextUtils.equals(recipients, target.recipients) || !TextUtils.equals(draft, target.draft);
        target.recipients = recipients;
        target.subject = subject;
        target.snippet = snippet;
        target.snippetCharset = snippetCharset;
        target.lastDate = lastDate;
        target.lastStatus = lastStatus;
        target.lastType = lastType;
        target.lastMsgFlag = lastMsgFlag;
        target.msgCount = msgCount;
        target.read = read;
        target.error = error;
        target.hasAttachment = hasAttachment;
        target.simId = simId;
        target.attachmentInfo = attachmentInfo;
        target.filterOrStranger = filterOrStranger;
        target.serverInfo = serverInfo;
        target.draft = draft;
        return changed;
    }

    public void setId(Id id) {
        this.convId = id;
    }

    public void setThreadId(Id id) {
        this.convId = id;
    }

    public Id getConvId() {
        return convId;
    }

    @Override
    public Id getId() {
        return convId;
    }

    @Override
    public Id getThreadId() {
        return convId;
    }

    public long getRawId() {
        return convId != null ? convId.getId() : 0;
    }

    public void setDate(long date) {
        this.lastDate = date;
    }

    public long getDate() {
        return lastDate;
    }

    public long getTime() {
        return lastDate;
    }

    @Override
    public long getLastTime() {
        return lastDate;
    }

    @Override
    public long getUpdateTime() {
        return lastDate;
    }

    public void setMessageCount(int count) {
        this.msgCount = count;
    }

    public int getMessageCount() {
        return msgCount;
    }

    public int getTotalCount() {
        return msgCount;
    }

    /** The conversation's size in messages, which decides how much of it is worth preloading. */
    public int getPageCount() {
        return msgCount;
    }

    @Override
    public int getCount() {
        return msgCount;
    }

    /** Unread messages: the thread row only says whether it has any. */
    public int getMsgCount() {
        return read == 0 ? 1 : 0;
    }

    @Override
    public int getUnreadCount() {
        return getMsgCount();
    }

    public void setRecipients(String recipients) {
        this.recipients = recipients;
    }

    public String getAddress() {
        return recipients;
    }

    @Override
    public String getPhone() {
        return recipients;
    }

    @Override
    public String getDisplayName() {
        return serverInfo != null && serverInfo.getName() != null ? serverInfo.getName() : recipients;
    }

    @Override
    public String getTitle() {
        return getDisplayName();
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSnippetCharset(int charset) {
        this.snippetCharset = charset;
    }

    public int getSnippetCharset() {
        return snippetCharset;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    @Override
    public String getSnippet() {
        return snippet;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public boolean isRead() {
        return read != 0;
    }

    @Override
    public boolean isUnread() {
        return read == 0;
    }

    @Override
    public boolean setReadFlag(boolean isRead) {
        boolean changed = isRead != (read != 0);
        read = isRead ? 1 : 0;
        return changed;
    }

    public void setType(int type) {
        this.lastType = type;
    }

    @Override
    public int getType() {
        return lastType;
    }

    @Override
    public int getStatus() {
        return lastStatus;
    }

    @Override
    public int getFlags() {
        return lastMsgFlag;
    }

    @Override
    public int getPriority() {
        return lastMsgFlag;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setHasAttachment(boolean hasAttachment) {
        this.hasAttachment = hasAttachment;
    }

    public boolean hasAttachment() {
        return hasAttachment;
    }

    public void setSimId(int simId) {
        this.simId = simId;
    }

    /** 1 for Qxin conversations; ConversationMsgList keeps its own type. */
    public void setListType(int listType) {
        this.listType = listType;
    }

    public int getConvType() {
        return listType;
    }

    public int getBoxType() {
        return getConvType();
    }

    public void setAttachmentInfo(String attachmentInfo) {
        this.attachmentInfo = attachmentInfo;
    }

    public void setFilterOrStranger(boolean filterOrStranger) {
        this.filterOrStranger = filterOrStranger;
    }

    public boolean isFilterOrStranger() {
        return filterOrStranger;
    }

    public void setGroupInfo(ServerInfo info) {
        this.serverInfo = info;
    }

    public ServerInfo getGroupInfo() {
        return serverInfo;
    }

    public long getGroupId() {
        return serverInfo != null ? serverInfo.getTaskId() : 0;
    }

    @Override
    public String getDraft() {
        return draft;
    }

    public int getDraftState() {
        return draft != null && draft.length() > 0 ? 1 : 0;
    }

    @Override
    public boolean isPinned() {
        return false;
    }

    @Override
    public boolean isMuted() {
        return serverInfo != null && serverInfo.getRetryLimit() != 0;
    }

    /** What the conversation's own store holds as its current state (draft or last message). */
    public MessageItem getConvInfo() {
        return getLatestMessage();
    }

    // ---- message list (CachedItemList: lastNItemList is the newest page, windowedItemList the window) ----

    /** Messages [start, end) of the range last requested from the loader. */
    public int getStartPos() {
        return actualRequestStart;
    }

    public int getEndPos() {
        return actualRequestEnd;
    }

    /** A bare record has no loader: nothing arrives later. ConversationMsgList asks its loader. */
    @Override
    protected boolean requestStaticData(int start, int end) {
        return false;
    }

    @Override
    protected boolean requestPreloadData(int start, int end) {
        return false;
    }

    @Override
    protected boolean requestDynamicData(int start, int end) {
        return false;
    }

    @Override
    protected boolean requestAfterPreloadData(int start, int end) {
        return false;
    }

    @Override
    protected void notifyListChanged(int detail, Set extra) {
    }

    @Override
    protected LinkedList sortItems(LinkedList itemList) {
        return MessageDateComparator.sortByDateDesc(itemList);
    }

    @Override
    protected LinkedList trimItemList(LinkedList itemList, int start, int end) {
        return MessageListUtils.copyRangeChecked(itemList, start, end);
    }

    @Override
    public MessageItem getLatestMessage() {
        synchronized (lock) {
            LinkedList list = lastNItemList;
            return list != null && !list.isEmpty() ? (MessageItem) list.getFirst() : null;
        }
    }

    public int getMsgList(int position, int windowSize, AtomicReference out) {
        return requestItemListForWindow(position, windowSize, out, false);
    }

    public int getMsgListSync(int position, int windowSize, AtomicReference out, boolean sync) {
        return requestItemListForWindow(position, windowSize, out, sync);
    }

    @Override
    public int loadMessages(int srcMessageId, int count, AtomicReference cursors) {
        return getMsgList(srcMessageId, count, cursors);
    }

    @Override
    public int loadMessages(int srcMessageId, int count, AtomicReference cursors, boolean messagesInDetailInterface) {
        return getMsgListSync(srcMessageId, count, cursors, messagesInDetailInterface);
    }

    public MessageItem getMsg(Id id, boolean needLoading) {
        synchronized (lock) {
            MessageItem msg = lastNItemList != null ? MessageListUtils.findMsgByUniqueId(id, lastNItemList, null) : null;
            if (msg == null && windowedItemList != null)
                msg = MessageListUtils.findMsgByUniqueId(id, windowedItemList, null);
            return msg;
        }
    }

    @Override
    public MessageItem getMessage(Id msgId, boolean inTheDetailInterface) {
        return getMsg(msgId, inTheDetailInterface);
    }

    @Override
    public boolean insertMsg(MessageItem msg) {
        if (msg == null || !insertItem(msg))
            return false;
        msgCount++;
        return true;
    }

    public boolean batchInsertMsgs(List msgList) {
        if (msgList == null || msgList.isEmpty() || !batchInsertItem(msgList))
            return false;
        msgCount += msgList.size();
        return true;
    }

    @Override
    public int insertMessages(boolean removeSmsList, List insertList) {
        if (removeSmsList) {
            reset();
            msgCount = 0;
        }
        int inserted = 0;
        if (insertList != null) {
            for (Object msg : insertList) {
                if (insertMsg((MessageItem) msg))
                    inserted++;
            }
        }
        return inserted;
    }

    /** Removes the messages with these unique ids; returns how many were held. */
    @Override
    public int removeIds(Set ids) {
        int removed = 0;
        synchronized (lock) {
            for (Iterator it = ids.iterator(); it.hasNext(); ) {
                Id id = (Id) it.next();
                boolean found = lastNItemList != null && MessageListUtils.removeMsgByUniqueId(id, lastNItemList);
                if (windowedItemList != null && MessageListUtils.removeMsgByUniqueId(id, windowedItemList))
                    found = true;
                if (found)
                    removed++;
            }
        }
        if (removed > 0) {
            msgCount = Math.max(0, msgCount - removed);
            notifyListChanged(3, ids);
        }
        return removed;
    }

    public int deleteMsgs(List msgs) {
        java.util.HashSet ids = new java.util.HashSet();
        for (Object msg : msgs) {
            ids.add(((MessageItem) msg).getUniqueId());
        }
        return removeIds(ids);
    }

    public int deleteMsgsRemote(boolean unreadOnly, List selected) {
        List targets = new ArrayList();
        for (Object msg : selected) {
            if (!unreadOnly || ((MessageItem) msg).getRead() == 0)
                targets.add(msg);
        }
        return deleteMsgs(targets);
    }

    @Override
    public boolean deleteMessages(List msgs) {
        return deleteMsgs(msgs) > 0;
    }

    @Override
    public boolean deleteMessage(MessageItem msg) {
        return deleteMsgs(Collections.singletonList(msg)) > 0;
    }

    @Override
    public int removeMessages(List msgIds) {
        return removeIds(new java.util.HashSet(msgIds));
    }

    /** Sets the snippet of the message with this id; true when it is held. */
    public boolean updateSnippetById(Id id, String newSnippet) {
        MessageItem msg = getMsg(id, false);
        return msg != null && updateMsgSnippet(msg, newSnippet);
    }

    @Override
    public boolean setStatus(Id oldId, String newId) {
        return updateSnippetById(oldId, newId);
    }

    /** The base keeps the conversation snippet when msg is the newest message. */
    public boolean updateMsgSnippet(MessageItem msg, String newSnippet) {
        if (msg == null || msg != getLatestMessage())
            return false;
        snippet = newSnippet;
        return true;
    }

    @Override
    public boolean updateMessage(MessageItem msg, String destId) {
        return updateMsgSnippet(msg, destId);
    }

    /** Marks the held messages with these ids read; returns how many there were. */
    public int markReadInDb(Set readSet) {
        int marked = 0;
        for (Object id : readSet) {
            MessageItem msg = getMsg((Id) id, false);
            if (msg != null) {
                msg.setRead(1);
                marked++;
            }
        }
        if (marked > 0)
            notifyListChanged(4, readSet);
        return marked;
    }

    /** Drops the held messages when forced or when unread ones may be missing; true when async. */
    public boolean refresh(boolean forceRefresh) {
        if (forceRefresh || getMsgCount() > 0)
            markDirty();
        return false;
    }
}
