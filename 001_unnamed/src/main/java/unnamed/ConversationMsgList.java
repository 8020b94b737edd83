/*
 * Caches one conversation's messages in the superclass's lastNItemList and windowedItemList, which
 * are guarded by lock. It keeps digest fields (date, snippet, status, type, flag) in step with the
 * first cached item, and it reports every change through EventCenterHelper. Inserts run in two
 * steps. insertMsg and batchInsertMsgs start a background task and publish event 500218.
 * doInsertMsg and doInsertMsgs then put the items in the cache, raise msgCount and send an update
 * whose bits say what changed. Windowed loading goes through the superclass's request methods,
 * which call back into requestStaticData, requestDynamicData or requestPreloadData here. Loaded
 * pages come back through onPartMsgList or setLoadedItemList. msgPositions is read and written
 * without lock.
 */
package unnamed;

import android.content.Context;

import com.tencent.qqphonebook.ui.msg.IdModel.Id;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 缓存单个会话的消息记录
 */
public class ConversationMsgList extends ConversationDigestAdapter  {
    private final String logTag = "Conv_msg";
    /**
     * Values 1 and 16 choose behaviour: 16 selects the private unread store, 1 and 16 get a batch
     * writer, and type 1 triggers AppRefresher in refresh.
     */
    protected int convType = 0;
    
    private final Context context;
    /**
     * Source of the unread count and the draft, and the store refreshed after reads. Every other
     * type shares the one instance from getInstance.
     */
    private UnreadDraftManager msgStore;
    private final boolean enabled = false;   
    /**
     * Stays null unless convType is 1 or 16, so requestStaticData checks it before writing.
     */
    private MessageBatchWriter msgCombiner;

    public ConversationMsgList(Context context, int convType) {
        this.context = context;
        this.convType = convType;
        
        if (convType == 16) {
            msgStore = UnreadDraftManager.getPrivateInstance();
        } else {
            msgStore = UnreadDraftManager.getInstance();
        }
        
        if (convType == 1 || convType == 16) {
            // The writer gets true only for the private type 16; type 1 gets false.
            boolean cacheEnabled = (convType == 16) ? true : false;
            
            msgCombiner = new MessageBatchWriter(cacheEnabled);
        }
        
        // The static window of 20 equals the literal 20 used below as the msgCount threshold for
        // skipping fetches and for handleMissMsg.
        setStaticWinSize(20);
        setDynamicWinSize(100);
        setPrefetchSize(100);
        setEnabled(true);
    }
    
    /**
     * 仅仅比较记录的_id
     */
    @Override
    public boolean equals(Object o) {
        // Null gives false. Otherwise equality rests only on convId, so two caches for the same
        // conversation are equal whatever they hold.
        return o == null ? false : convId.equals(((ConversationMsgList) o).getConvId());
    }
    
    @Override
    public int hashCode() {
        // Narrows convId's long id to int, keeping its low 32 bits.
        return (int) convId.getId();
    }
    
    // 维护一个消息具体的位置(取自消息列表)
    private final Map msgPositions = new HashMap();
    public int putPosition(int id, int position) {
        // Removing first lets the previous position be returned. For example, putPosition(5, 3)
        // followed by putPosition(5, 8) returns 3; a first put returns -1.
        Integer oldPosition = (Integer) msgPositions.remove(id);
        msgPositions.put(id, position);
        return null == oldPosition ? -1 : oldPosition.intValue();
    }

    public int getPosition(int id) {
        Integer pos = (Integer) msgPositions.get(id);
        return (null == pos ? -1 : pos.intValue());
    }
    
    /**
     * True when firstVisible <= pos <= list_size, with both bounds inclusive. For example, pos 4,
     * firstVisible 2 and list_size 4 gives true. An id with no stored position logs an error and
     * gives false.
     */
    public boolean isInVisibleRange(int msgId, int firstVisible, int list_size) {
    	int pos = getPosition(msgId);
    	if (pos >= 0) {
	    	if (pos >= firstVisible && pos <= list_size) {
	    		return true;
	    	}
    	} else {
    		Logger.e(logTag, "isInVisibleList, pos ERROR !!!!, _id = ", convId.getId(), ", snippet = ", getSnippet()); 
    	}
    	
    	return false;
    }

    public void refreshIfType(int type) {
        // Only marks the cache dirty; nothing is reloaded or published here.
        if (convType == type)
            markDirty();
    }

    @Override
    public int getConvType() {
        return convType;
    }

    @Override
    public int getMsgCount() {
    	// Reports the store's unread count for convId, not msgCount. refresh uses this to decide
    	// whether to run.
    	return msgStore.getUnreadCount(convId);
    }

    @Override
    public MessageItem getConvInfo() {
    	return msgStore.getDraft(convId);
    }

    public void updateSnippet(String snippet, ServerInfo info) {
        // Stores the server-side snippet and info and publishes flag 64 (0x40). The local snippet
        // field is left alone.
        serverSnippet = snippet;
        serverInfo = info;
        sendUpdate(64);
    }
    
    /**
     * 根据最新一条消息更新会话属性，返回变化标志位
     */
    protected int refreshPropertiesFromLastMsg() {
        // Returns a bit set: 4 for a date change, 8 for a snippet change, 0x10 for status, 0x20
        // for the valid-status flag and 0x80 for type. An empty or null lastNItemList returns 0
        // and leaves every digest field unchanged.
        Logger.e(logTag, "changeConvPropertiesByLastMsg");
        int updateDigestFlags = 0;
        MessageItem msg = null;
        // Only the read of the first element is done under lock; the comparisons below run
        // outside it on that one item.
        synchronized (lock) {
            if (lastNItemList != null && lastNItemList.size() > 0) {
                msg = (MessageItem) lastNItemList.getFirst();
            }
        }
        
        if (msg != null) {
            long received = msg.getDate();
            String newSnippet = msg.getBody();
            int status = msg.getStatus();
            boolean statusValid = MsgUtil.matchesStatus(msg, true);
            int type = msg.getType();
            Id unknowId = msg.getUniqueId();
            // 群消息没有正文时，用成员状态作为摘要
            if (StringUtils.isBlank(newSnippet) && unknowId != null && unknowId.isGroup()) {
            	// A blank body on a group message takes its snippet from the decoded member
            	// statuses. decodePairs fills both lists from the attachment position, and the
            	// first entry of the second list becomes the label.
            	QxinMessage qMsg = (QxinMessage) msg;
            	ArrayList<Short> allMemStatus = new ArrayList<Short>();
            	ArrayList<Short> tmpMemStatus = new ArrayList<Short>();
            	MmsMessageUtils.decodePairs(qMsg.getAttachmentPos(), allMemStatus, tmpMemStatus);
	            if (tmpMemStatus.size() > 0) {
            		newSnippet = MessageHelper.getStatusLabel(context, tmpMemStatus.get(0));
            		updateDigestFlags = 8; 
            	}
            }
            
            Logger.e(logTag, "changeConvPropertiesByLastMsg|newSnippet = ", newSnippet);

            // Each test below compares the stored digest with the item just read, before the
            // stored values are overwritten.
            if (lastDate != received)
                updateDigestFlags |= 4;
            
            // Null-aware inequality in which two nulls count as equal. For example, "a" against
            // null sets 8, and null against null sets nothing.
            if ((snippet != null && newSnippet != null && !snippet.equals(newSnippet)) 
            		|| (snippet == null && newSnippet != null) 
            		|| (snippet != null && newSnippet == null)) { 
                updateDigestFlags |= 8;
            }

            if (lastStatus != status)
                updateDigestFlags |= 0x10;

            if (lastType != type)
                updateDigestFlags |= 0x80;

            if (lastMsgFlag != (statusValid ? 1 : 0))
                updateDigestFlags |= 0x20;

            // The digest fields are overwritten only after every comparison above has run.
            lastDate = received;
            snippet = newSnippet;
            lastStatus = status;
            lastType = type;
            if (lastMsgFlag != (statusValid ? 1 : 0))
                updateDigestFlags |= 0x20;
            // A zero flag takes the new status result. Once the flag is nonzero it is held at 1
            // here, even when statusValid is false and bit 0x20 was raised.
            if (lastMsgFlag == 0) {
            	lastMsgFlag = statusValid ? 1 : 0;
            } else {
            	lastMsgFlag = (lastMsgFlag != 0 ? 1 : 0);
            }
        }
        return updateDigestFlags;
    }

    /**
     * 仅仅是转发插入事件
     */
    @Override
    public boolean insertMsg(MessageItem msg) {
        // Returns true when the message was broadcast, not when it was cached. A null message, a
        // null thread id or another conversation's thread returns false. The cache itself is
        // filled later by doInsertMsg.
        boolean sendToBg = false;
        if (msg == null || msg.getThreadId() == null)
        	return false;
        Logger.e(logTag, "insertMsg|msg.getThreadId() = " + msg.getThreadId());
        if (msg.getThreadId().equals(convId)) {
            List msgList = new ArrayList();
            msgList.add(msg);
            MsgUtil.startBackgroundTask(msgList, context, true);
            Logger.d("test1", "2 conv broadcastInsertMsg");
            broadcastInsert(msgList);
            sendToBg = true;
        }

        return sendToBg;
    }

    /**
     * 真正执行插入的操作
     */
    public void doInsertMsg(MessageItem msg) {
        // Adds the item through the superclass. Only a successful insert raises msgCount and
        // publishes 2 together with the digest bits. For example, a newer message with a new body
        // gives 2|4|8 = 14.
        Logger.e(logTag, "doInsertMsg");
        Logger.d("test1", "5 conv  doInsertMsg");
        if (msg != null) {
            Logger.e(logTag, "doInsertMsg|msg.getUniqueId() = " + msg.getUniqueId());
            boolean insertSucc = super.insertItem((Object) msg);
            if (insertSucc) {
                Logger.d("test1", "8 conv  doInsertMsg succuse");
                msgCount++;
                int digestFlags = refreshPropertiesFromLastMsg();
                sendUpdate(2 | digestFlags);
            }
            
            Logger.e(logTag, "doInsertMsg|mMsgCount = " + msgCount);
        }
    }

    public void sendUpdate(int digestFlags) {
    	// Event 500212 carries convType, the change bits, this cache and a constant Integer 1.
    	EventCenterHelper.getInstance().publishPrivateConvEventArgs(500212, convType, digestFlags, this, Integer.valueOf(1));
    }
    
    @Override
    public boolean batchInsertMsgs(List msgList) {
        boolean sendToBg = false;
        if (msgList != null && msgList.size() != 0) {
            Logger.e(logTag, "batchInsertMsgs|msg.size() = ", msgList.size());
            MsgUtil.startBackgroundTask(msgList, context, true);
            Logger.d("test1", "3 conv broadcastInsertMsgs");
            broadcastInsert(msgList);
            sendToBg = true;
        }

        return sendToBg;
    }
    
    private void broadcastInsert(List msgList) {
    	EventCenterHelper.getInstance().publishPrivateConvEventArgs(500218, convType, 
    			0, this, msgList);
    }
    
    public void doInsertMsgs(List msgList) {
        // On success msgCount grows by the full size of msgList. The digest is recomputed once,
        // from the first cached item after the batch.
        Logger.e(logTag, "doInsertMsgs");
        Logger.d("test1", "6 conv  doInsertMsgs");
        if (msgList != null) {
            boolean insertSucc = super.batchInsertItem(msgList);
            if (insertSucc) {
                Logger.d("test1", "9 conv  doInsertMsgs succuse");
                msgCount += msgList.size();
                sendUpdate(2 | refreshPropertiesFromLastMsg());
            }
            
            Logger.e(logTag, "doInsertMsgs|mMsgCount = " + msgCount);
        }
    }

    /*
     * 直接查找
     */
    @Override
    public MessageItem getMsg(Id id, boolean needLoading) {
    	// Searches lastNItemList (only while isEnabled()), then windowedItemList, both under lock.
    	// If neither holds the id, the loader is asked outside the lock, but only when needLoading
    	// is set.
    	MessageItem findMsg = null;
        synchronized (lock) {
            if (isEnabled()) {
                findMsg = (null != lastNItemList ? MessageListUtils.findMsgByUniqueId(id, lastNItemList, null) : null);
            
                if (findMsg != null)
                    return findMsg;
            }
            
            if (windowedItemList != null) {
                findMsg = MessageListUtils.findMsgByUniqueId(id, windowedItemList, null);
                if (findMsg != null)
                    return findMsg;
            }
        }
        
        return needLoading ? DataLoaderController.getInstance(context).getMessageItem(id) : null;
    }
    
    public MessageItem getMsgById(long msgId) {
        synchronized (lock) {
            MessageItem findMsg = null;
            // Matches only QxinMessage entries with the given msgId whose type is not 1. The whole
            // search holds lock.
            if (isEnabled()) {
                if (lastNItemList != null) {
                    Iterator i = lastNItemList.iterator();
                    while (i.hasNext()) {
                        MessageItem msg = (MessageItem) i.next();
                        if (msg instanceof QxinMessage && ((QxinMessage) msg).getMsgId() == msgId && msg.getType() != 1) {
                            findMsg = msg;
                            break;
                        }
                    }
                }
    
                if (findMsg != null)
                    return findMsg;
            }
    
            if (windowedItemList != null) {
                Iterator i = windowedItemList.iterator();
                while (i.hasNext()) {
                    MessageItem msg = (MessageItem) i.next();
                    if (msg instanceof QxinMessage && ((QxinMessage) msg).getMsgId() == msgId && msg.getType() != 1) {
                        findMsg = msg;
                        break;
                    }
                }
    
                if (findMsg != null)
                    return findMsg;
            }
            
            return null;
        }
    }
    
    public boolean applyMsgUpdate(ConvMatcher matcher) {
        if (matcher !=  null) {
            SmsMessageItem msg = null;
            // msgId takes precedence over itemId, and the itemId lookup applies only to msgType 1.
            // Found messages are cast to SmsMessageItem.
            if (matcher.msgId > 0) {
                msg = (SmsMessageItem)getMsgById(matcher.msgId);
            } else if (matcher.itemId > 0) {
                // An itemId is used only when msgId is not positive. It is wrapped with
                // Id.forContact before the lookup.
                if (matcher.msgType == 1)
                    msg = (SmsMessageItem)getMsg(Id.forContact(matcher.itemId), false);
            }

            // status and type change only when they are non-negative, while errorCode is always
            // copied. The return value reports whether a cached message was found, not whether
            // anything changed.
            if (msg != null) {
                if (matcher.status >= 0)
                    msg.setStatus(matcher.status);
                if (matcher.type >= 0)
                    msg.setType(matcher.type);
                msg.setErrorCode(matcher.errorCode);
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean updateSnippetById(Id id, String newSnippet) {
        // A null id returns false. Contact ids update the conversation title and publish 500219 on
        // success. Any other id is loaded and handed to updateMsgSnippet, which publishes its own
        // event, and its result is returned directly.
        boolean modified = false;
        if (id != null) {
            if (id.isContact()) {
                modified = DataLoaderController.getInstance(context).updateConvTitle(id, newSnippet);
            } else {
                MessageItem message = DataLoaderController.getInstance(context).getMessageItem(id);
                if (message != null)
                    return updateMsgSnippet(message, newSnippet);
            }
        }
        if (modified)
            broadcastUpdate(id);
        return modified;
    }

    @Override
    public boolean updateMsgSnippet(MessageItem msg, String newSnippet) {
        boolean modified = false;

        // Publishes 500219 with the message's unique id only when the loader reports the update.
        if (DataLoaderController.getInstance(context).updateMessageItem(msg, newSnippet, convType)) {
            modified = true;
            broadcastUpdate(msg.getUniqueId());
        }

        return modified;
    }
    
    private void broadcastUpdate(Id id) {
        EventCenterHelper.getInstance().publishPrivateConvEventArgs(500219, convType, 0, this, id);
    }
    
    public void removeMsg(Id id) {
        // Removes the id from both cached lists under lock, and sends list-change 3 only if one of
        // them held it.
        boolean modified = false;
        Set target = new HashSet(1);
        target.add(id);

        synchronized (lock) {
            // Removal from the full list is attempted only when isEnabled() holds.
            if (isEnabled()) {
                if (lastNItemList != null && MessageListUtils.removeMsgByUniqueId(id, lastNItemList))
                    modified = true;
            }

            if (windowedItemList != null && MessageListUtils.removeMsgByUniqueId(id, windowedItemList))
                modified = true;
        }

        if (modified) {
            sendListChanged(3, target);
        }
        
        // msgCount drops whenever it is positive, even when the id was not cached. The guard keeps
        // it from going below zero.
        if (msgCount > 0) {
            msgCount--;
            int digestFlags = refreshPropertiesFromLastMsg();
            sendUpdate(2 | digestFlags);
        }
    }
    
    @Override
    public int deleteMsgs(List thatList) {
        // The count comes from the loader. Event 500220 goes out with arg 0 only when the count is
        // positive. The cached lists are not touched here.
        int count = DataLoaderController.getInstance(context).countMessagesInList(convType, thatList);
        if (count > 0) {
            broadcastDelete(thatList);
        }
        
        return count;
    }
    
    @Override
    public int deleteMsgsRemote(boolean unreadOnly, List defaultSelectedList) {
        // Same flow as deleteMsgs, but it counts through countMsgsForConv with the unreadOnly
        // filter and publishes 500220 with arg 1.
        int count = DataLoaderController.getInstance(context).countMsgsForConv(getConvId(), unreadOnly, defaultSelectedList);
        
        if (count > 0) {
            broadcastDeleteRemote(defaultSelectedList);
        }
        
        return count;
    }
    
    private void broadcastDelete(List msgList) {
        EventCenterHelper.getInstance().publishPrivateConvEventArgs(500220, convType, 0, this, msgList);
    }
    
    private void broadcastDeleteRemote(List defaultSelectedList) {
        EventCenterHelper.getInstance().publishPrivateConvEventArgs(500220, convType, 1, this, defaultSelectedList);
    }
    
    public void setMsgList(List msgList) {
        // Prunes both cached lists against msgList with removeMissingMessages. msgCount then
        // becomes msgList's size, and the digest update is sent even when nothing was pruned.
        boolean modified = false;
        synchronized (lock) {
            if (isEnabled()) {
                if (lastNItemList != null && MessageListUtils.removeMissingMessages(lastNItemList, msgList))
                    modified = true;
            }
            
            if (windowedItemList != null && MessageListUtils.removeMissingMessages(windowedItemList, msgList))
                modified = true;
        }

        if (msgList != null) {
            msgCount = msgList.size();
            int digestFlags = refreshPropertiesFromLastMsg();
            sendUpdate(2 | digestFlags);
        }

        if (modified) {
            sendListChanged(3, null);
        }
    }
    
    /**
     * 具体缓存中集体删除
     */
    public void removeMsgs(List delList) {
        boolean modified = false;
        final Set unIdSet = new HashSet();
        synchronized (lock) {
            Iterator itor = delList.iterator();
            while (itor.hasNext()) {
                MessageItem msg = (MessageItem) itor.next();
                unIdSet.add(msg.getUniqueId());

                if (isEnabled()) {
                    if (lastNItemList != null
                            && MessageListUtils.removeMsgByUniqueId(msg.getUniqueId(), lastNItemList))
                        modified = true;
                }
                
                if (windowedItemList != null
                        && MessageListUtils.removeMsgByUniqueId(msg.getUniqueId(), windowedItemList))
                    modified = true;
            }
        }
        
        // The count and digest change only when at least as many messages remain as are being removed.
        if (msgCount >= delList.size()) {
            // 更新摘要
            msgCount -= delList.size();
            int digestFlags = refreshPropertiesFromLastMsg();
            sendUpdate(2 | digestFlags);
        }
        
        if (modified) {
            sendListChanged(3, unIdSet);
        }
    }

    /**
     * 清空所有缓存的消息和摘要
     */
    public void clearMsgs() {
        synchronized (lock) {
            if (isEnabled()) {
                if (lastNItemList != null && lastNItemList.size() > 0) {
                	lastNItemList.clear();
                }
            }
            
            if (windowedItemList != null && windowedItemList.size() > 0) {
            	windowedItemList.clear();
            }
        }
        
        // Nothing is published when msgCount is already 0. Once the lists are empty,
        // refreshPropertiesFromLastMsg returns 0, so the update carries only bit 2 and the old
        // digest fields remain.
        if (msgCount > 0) {
            msgCount = 0;
            sendListChanged(3, null);

            int digestFlags = refreshPropertiesFromLastMsg();
            sendUpdate(2 | digestFlags);
        }
    }

    @Override
    public boolean refresh(boolean forceRefresh) {
        boolean asyncCallback = false;
        // Runs only when forced or when the store reports unread messages: the conversation's
        // messages are marked read in the store (isConvPending). Returns whether any were marked.
        if (forceRefresh || getMsgCount() > 0) {
            // Only type 1 triggers AppRefresher. The update that follows uses bit 1 rather than
            // the bit 2 used by the insert and remove paths.
            if (convType == 1) {
                AppRefresher.refreshOnResume();
            }
            
            asyncCallback = DataLoaderController.getInstance(context).isConvPending(convId);
            if (asyncCallback) {
                msgStore.refreshAndNotify();
            }
            broadcastRefresh();
            
            markDirty();
            int diffBit = refreshPropertiesFromLastMsg();
            sendUpdate(1 | diffBit);
        }
        
        return asyncCallback;
    }

    private void broadcastRefresh() {
        EventCenterHelper.getInstance().publishPrivateConvEvent(500222, convType, 0, this);
    }
    
    public void markRead(Id id) {
        // Sets read on the first match. Under the rule stated below, a message found in
        // lastNItemList is never also looked up in windowedItemList. A change sends list-change 4
        // with the single id.
        boolean modified = false;
        Set toReadSet = new HashSet(1);
        toReadSet.add(id);

        synchronized (lock) {
            MessageItem target = null;
            if (isEnabled()) {
                if (lastNItemList != null) {
                    target = MessageListUtils.findMsgByUniqueId(id, lastNItemList, null);
                    if (target != null) {
                        target.setRead(1);
                        modified = true;
                    }
                }
            }

            // 只有在全量列表中没找到时才查找缓存列表
            if (target == null && windowedItemList != null) {
                target = MessageListUtils.findMsgByUniqueId(id, windowedItemList, null);
                if (target != null) {
                    target.setRead(1);
                    modified = true;
                }
            }
        }

        if (modified)
            sendListChanged(4, toReadSet);
    }
    
    @Override
    public int markReadInDb(Set readSet) {
        // 更新数据库
        int markedCount = DataLoaderController.getInstance(context).countMsgsInIds(this.convId, readSet);
        // A positive count publishes 500224 with the whole readSet, even when fewer ids than that
        // were marked.
        if (markedCount > 0) {
            broadcastMarkRead(readSet);
            // Fewer unread messages.
            msgStore.refreshAndNotify();
        }
        
        return markedCount;
    }

    private void broadcastMarkRead(Set readSet) {
        EventCenterHelper.getInstance().publishPrivateConvEventArgs(500224, convType, 0, this, readSet);
    }
    
    /**
     * Unlike markRead, this searches both lists for every id. toReadSet must not be null.
     */
    public void markReadLocal(Set toReadSet) {
        // 更新内存
        boolean modified = false;
        
        synchronized (lock) {
            Iterator global_itor = toReadSet.iterator();
            MessageItem target;
            while (global_itor.hasNext()) {
                Id id = (Id) global_itor.next();
                if (isEnabled()) {
                    if (lastNItemList != null) {
                        target = MessageListUtils.findMsgByUniqueId(id, lastNItemList, null);
                        if (target != null) {
                            target.setRead(1);
                            modified = true;
                        }
                    }
                }
    
                if (windowedItemList != null) {
                    target = MessageListUtils.findMsgByUniqueId(id, windowedItemList, null);
                    if (target != null) {
                        target.setRead(1);
                        modified = true;
                    }
                }
            }
        }

        if (modified) {
            sendListChanged(4, toReadSet);
        }
    }
    
    // 加载到部分消息列表后的处理
    public void onPartMsgList(LinkedList msgList, int position, int windowSize) {
    	Logger.e(logTag, "doGotPartMsgList|_id = ", convId.getId(), 
    			", start = ", position,
    			", offset = ", windowSize, 
    			", msgList.size() = ", msgList == null ? 0 : msgList.size(), 
    			"snippet = ", snippet);

    	// Passes true as the last argument, where the synchronous requestStaticData passes false.
    	// The background task is then started on the loaded list.
    	setLoadedItemList(msgList, position, windowSize, true);
    	
    	MsgUtil.startBackgroundTask(msgList, context, false);
    }
    
    public boolean syncFrom(BackgroundQuery source) {
    	// Any non-null source is cast to ConversationMsgList and asked to copyTo this cache. The
    	// return value is whatever copyTo reports. A null source returns false.
    	Logger.e(logTag, "doSyncConv|id = ", this.convId.getId());
        boolean absorc = false;
        ConversationMsgList preSyncConv = null;
        if (source != null) {
            preSyncConv = (ConversationMsgList) source;
            absorc = preSyncConv.copyTo(this);
            
            Logger.e(logTag, "mMsgCount = ", msgCount, ", snippet = ", getSnippet());
        }
        
        return absorc;
    }
    
    // 通知消息列表变化
    protected void sendListChanged(int listSubId, Set relatedUniqueIds) {
        Logger.d("test1", "7 conv send event  CONV_MSG_LIST_CHANGED");
        // Unlike the other events, the second argument here carries listSubId rather than
        // convType. Code 3 follows removals, pruning or clearing, and code 4 follows marking read.
        EventCenterHelper.getInstance().publishPrivateConvEventArgs(500203,
                listSubId, 0, this, relatedUniqueIds);
     }
 
    public int preloadMsgList(int position, int windowSize) {
    	Logger.e(logTag, "preloadMsgList|startPos = ", position, ", len = ", windowSize, "_id = ", convId.getId(), 
    			", pos = ", getPosition(7));
    	
    	// Skips the request when the position is negative, the window is zero, or the conversation
    	// holds no messages, and returns 0.
    	if (position >= 0 && windowSize != 0 && msgCount != 0)
    		return super.requestItemListForPreload(position, windowSize);
    	
    	return 0;
    }
    
    @Override
    public int getMsgList(int position, int windowSize, AtomicReference out) {
    	// The asynchronous form, with sync set to false.
    	return getMsgListSync(position, windowSize, out, false);
    }
    
    @Override
    public int getMsgListSync(int position, int windowSize, AtomicReference out, boolean sync) {
    	Logger.e(logTag, "getMsgList|sync = ", sync, ", startPos = ", position, ", len = ", windowSize, 
    			"_id = ", convId.getId(), 
    			", pos = ", getPosition(7));
    	
    	if (position >= 0 && windowSize != 0) {
    		// clearCachedMsgs runs before every valid window request; invalid arguments return 0
    		// without calling it.
    		clearCachedMsgs();
    		return super.requestItemListForWindow(position, windowSize, out, sync);
    	}
    	
    	return 0;
    }
    
    @Override
    protected boolean requestAfterPreloadData(int position, int windowSize)  {
    	boolean asyncCallback = false;
    	Logger.e(logTag, "doActualRequestGetWindowedItemListAfterPreload|start = ", position, ", end = ", windowSize, 
    			", mMsgCount = ", msgCount, 
    			", _id = ", convId.getId(), 
    			", pos = ", getPosition(7),
    			"snippet = ", snippet);
    	
    	// A first page with 20 or fewer messages needs no fetch and returns false. For example,
    	// msgCount 15 at position 0 returns false, while position 20 posts a WindowRequestTask to
    	// the worker looper 100 ms later and returns true.
    	if (position == 0 && msgCount <= 20) {
    		Logger.e(logTag, "doActualRequestGetWindowedItemListAfterPreload|NO NEED to fetch msglist|mMsgCount = ", msgCount, ", end = ", windowSize);
    	} else {
	    	// 延迟发出请求
	    	new android.os.Handler(WorkerThreads.getLooper()).postDelayed(new WindowRequestTask(this, position, windowSize), 100);
	    	asyncCallback = true;
    	}
    	
    	return asyncCallback;
    }
    
    @Override
    protected boolean requestPreloadData(int position, int windowSize) {
    	Logger.e(logTag, "doActualRequestGetWindowedItemListForPreload|start = ", position, ", end = ", windowSize, 
    			", mMsgCount = ", msgCount,
    			", _id = ", convId.getId(), 
    			", pos = ", getPosition(7),
    			"snippet = ", snippet);
    	
    	// Preloading uses the same asynchronous loader request as the dynamic path.
    	return requestDynamicData(position, windowSize);
    }
    
    @Override
    protected boolean requestDynamicData(int position, int windowSize) {
    	Logger.e(logTag, "doActualRequestGetWindowedItemList|start = ", position, ", end = ", windowSize, 
    			"_id = ", convId.getId(), 
    			", pos = ", getPosition(7),
    			"snippet = ", snippet);
    	
    	boolean asyncCallback = true;
    	
    		// The loader is told to handle missing messages only when msgCount exceeds 20. The
    		// loader's result replaces the initial true.
    		boolean handleMissMsg = msgCount > 20 ? true : false;
    		asyncCallback = DataLoaderController.getInstance(context).requestPartMsgList(convType, convId, position, windowSize, handleMissMsg);
    	
    	return asyncCallback;
    }
    
    @Override
    protected boolean requestStaticData(int position, int windowSize){
    	Logger.e(logTag, "doActualRequestSyncGetWindowedItemList|start = ", position, ", end = ", windowSize, 
    			"_id = ", convId.getId(), 
    			", pos = ", getPosition(7),
    			"snippet = ", snippet);
    	
    	LinkedList msgList = null;
    	
    	boolean asyncCallback = true;
    		boolean handleMissMsg = msgCount > 20 ? true : false;
    		// Fetches the page synchronously. When a writer exists (types 1 and 16) the page is
    		// passed to it, and only then is it stored in the cache. This method always returns
    		// true.
    		msgList = DataLoaderController.getInstance(context).syncRequestPartMsgList(convType, convId, position, windowSize, handleMissMsg);
    		if (msgCombiner != null && msgList != null) {
    			Logger.d(logTag, "combineMsgList");
    			msgCombiner.writeMessages(msgList);
    		}
    	
    	MsgUtil.startBackgroundTask(msgList, context, false);
    	setLoadedItemList(msgList, position, windowSize, false);
    	
    	return asyncCallback;
    }

    @Override
    protected void notifyListChanged(int flag, Set changedUniqueIds) {
        sendListChanged(flag, changedUniqueIds);
    }

    @Override
    protected LinkedList sortItems(LinkedList msgList) {
        // Orders the list by date, newest first.
        return MessageDateComparator.sortByDateDesc(msgList);
    }
    
    @Override
    protected LinkedList trimItemList(LinkedList msgList, int position, int windowSize) {
    	// Copies the range of windowSize items that starts at position.
    	return MessageListUtils.copyRangeChecked(msgList, position, windowSize);
    }

    public void clearCachedMsgs() {
    	// Calls the loader's isConvLoaded for this conversation.
    	DataLoaderController.getInstance(context).isConvLoaded(convType, convId);
    }
    
}
