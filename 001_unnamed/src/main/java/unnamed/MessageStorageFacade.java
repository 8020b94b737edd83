/*
 * Routes every message storage operation for one store type through a database loop. The
 * constructor chooses a MessageStorageApi implementation and a ChangeListener loop by type. Each
 * synchronous method wraps one query in a BlockingStorageTask, runs it with execute(dbThread) and
 * casts getResult to its return type. Asynchronous methods post a BaseItem through
 * dbThread.onChanged and return its WeakCallbackHolder at once. Tasks read storage, storeType and
 * callback back from this object while they run.
 */
package unnamed;

import android.net.Uri;
import android.text.SpannableString;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public class MessageStorageFacade{

	/**
	 * Selects both the data access object and the loop. KeywordMessageListTask also reads it to
	 * choose its filter rules.
	 */
	protected int storeType = -1;
	protected String storeName;
	protected MessageStorageApi storage;
	/**
	 * Read at task run time. When it is null, GetLockedMsgListTask discards its page.
	 */
	protected MessageResultListener callback;
	/**
	 * Types 1 and 2 get the same loop from DbThreadHolder, so their tasks share it. Type 0 uses
	 * the separate loop from SysDbThreadHolder.
	 */
	protected ChangeListener dbThread;

	public MessageStorageFacade(int type){
		setStorageType(type);
	}

	protected void setStorageType(final int type){
		// storeType is assigned before validation. For an unknown type it keeps the bad value
		// while storage and dbThread stay unchanged, and then the exception is thrown.
		this.storeType = type;
		switch (this.storeType) {
		case 0:
			storage = new SysMsgDao();
			dbThread =  SysDbThreadHolder.getDbThread();
			storeName = "sys";
			break;
		case 1:
			storage = new MicroThreadDao();
			dbThread = DbThreadHolder.getDbThread();
			storeName = "qxin";
			break;
		case 2:
			storage = new PrivateMsgDao();
			dbThread =  DbThreadHolder.getDbThread();
			storeName = "private";
			break;
		default:
			// Only 0, 1 and 2 are accepted. From the constructor, any other type means no object
			// is created.
			throw new UnsupportedOperationException();
		}

	}

	public void setCallback(MessageResultListener callback){
		this.callback = callback;
	}

	//同步获取会话摘要
	public ArrayList getConvDigest(){
		// Blocks the caller until the task has run on dbThread, then casts its result.
		Logger.d("MessageStorage", storeName, "|getConvDigest");
		BlockingStorageTask task = new GetConvDigestTask(this);
		task.execute(dbThread);
		return (ArrayList)task.getResult();
	}

	public WeakCallbackHolder getConvDigestAsync(){
		Logger.d("MessageStorage", storeName, "|ayncGetConvDigest");
		BaseItem task = new GetConvDigestAsyncTask(this);
		// onChanged enqueues the task, and the holder is returned before any query runs.
		dbThread.onChanged(task);
		return task.getHelper();
	}

	/**
	 * 异步批量获取会话映射
	 * 
	 * @param fetchGrpData
	 *            是否需要获取群组会话
	 * @param fetchSingleData
	 *            是否需要获取单聊会话
	 */
	public WeakCallbackHolder getConvMapBatchAsync(Set pairs, boolean fetchGrpData,
			boolean fetchSingleData){
		// The pair set and both flags go unchanged to GetConvMapBatchTask.
		Logger.d("MessageStorage", storeName, "|asyncGetConvMapBatch|fetchGrpData=", fetchGrpData,
				"|fetchSingleData=", fetchSingleData);
		BaseItem task = new GetConvMapBatchTask(this,pairs,fetchGrpData,fetchSingleData);
		dbThread.onChanged(task);
		return task.getHelper();
	}

	/**
	 * 获取会话列表的批处理方法
	 */
	public WeakCallbackHolder getConvListBatchAsync(Set ids, boolean fetchGroupData,
			boolean fetchSingleData){
		// The dispatcher puts this holder on its conversation queue.
		Logger.d("MessageStorage", storeName, "|asyncGetConvListBatch|fetchGrpData=", fetchGroupData,
				"|fetchSingleData=", fetchSingleData);
		BaseItem task = new GetConvListBatchTask(this, ids, fetchGroupData, fetchSingleData);
		dbThread.onChanged(task);
		return task.getHelper();
	}

	public WeakCallbackHolder getConvListAsync(boolean fetchGrpData, boolean fetchSingleData){
		// -1 for both start and length asks the data layer for the whole conversation list.
		return getConvListRangeAsync(-1, -1, fetchGrpData, fetchSingleData);
	}

	public WeakCallbackHolder getConvListRangeAsync(int start, int len,
			boolean fetchGrpData, boolean fetchSingleData){
		Logger.d("MessageStorage", storeName, "|asyncGetConvList|start=", start, "|end=", len);
		BaseItem task = new GetConvListTask(this, start,len, fetchGrpData,fetchSingleData);
		dbThread.onChanged(task);
		return task.getHelper();
	}

	/**
	 * 异步获取会话内部消息的列表
	 */
	public WeakCallbackHolder getMsgListAsync(long id, int start, int len, boolean sorted){
		// The dispatcher fills len with an end index (start plus count), which is why the log
		// labels it end.
		Logger.d("MessageStorage", storeName, "|asyncGetMsgList|start=", start, "|end=", len,
				"|threadId=", id, "|sorted", sorted);
		BaseItem task = new AsyncGetMsgListTask(this, id,start,len, sorted);
		dbThread.onChanged(task);
		return task.getHelper();
	}

	/**
	 * 同步获取会话内部消息的列表
	 */
	public LinkedList getMsgListSync(long id, int start, int len, boolean sorted){
		Logger.d("MessageStorage", storeName, "|syncGetMsgList|threadId=", id, "|start=", start,"|end=", len, "|sorted", sorted);
		// The synchronous twin of getMsgListAsync, taking the same arguments.
		BlockingStorageTask task = new SyncGetMsgListTask(this, id, start,len, sorted);
		task.execute(dbThread);
		return (LinkedList)task.getResult();
	}

	public LinkedList getMsgList(Set set){
		LinkedList lst;
		// A null or empty set returns null straight away, with no task on the loop.
		if (set == null || set.size() < 1)
			lst = null;
		else{
			Logger.d("MessageStorage", storeName, "|getMsgList");
			BlockingStorageTask task = new GetMsgListTask(this, set);
			task.execute(dbThread);
			lst = (LinkedList)task.getResult();
		}
		return lst;
	}

	public List getMessageList(String filter, int filterType){
		Logger.d("MessageStorage", storeName, "|getMessageList|keyWord=", filter, "|mod=",filterType);
		// filterType is the mod handed to KeywordMessageListTask. For example, 8 restricts results
		// to locked messages in every store type.
		BlockingStorageTask task = new KeywordMessageListTask(this, filterType, filter);
		task.execute(dbThread);
		return (List)task.getResult();
	}

	public WeakCallbackHolder getLockedMsgListAsync(int start, int len){
		Logger.d("MessageStorage", storeName, "|asyncGetLockedMsgList|start=", start, "|end=", len);
		// len is stored as the task's end bound; the dispatcher passes an end index here.
		BaseItem task = new GetLockedMsgListTask(this, start, len);
		dbThread.onChanged(task);
		return task.getHelper();
	}

	public LinkedList getUnReadAndDraftMsgList(){
		Logger.d("MessageStorage", storeName, "|getUnReadAndDraftMsgList");
		BlockingStorageTask task = new GetUnreadAndDraftMsgListTask(this);
		task.execute(dbThread);
		return (LinkedList)task.getResult();
	}

	/**
	 * 根据id，获取会话的封装结构
	 */
	public BackgroundQuery getConversation(long id){
		Logger.d("MessageStorage", storeName,"|getConversation|threadId=", id);
		// GetConversationTask turns the id into an "_id=" condition.
		BlockingStorageTask task = new GetConversationTask(this, id);
		task.execute(dbThread);
		return (BackgroundQuery)task.getResult();
	}

	/**
	 * getConversations这个方法用于同步获得会话列表。
	 */
	public LinkedList getConversations(Set recipients, boolean fetchGrp, boolean fetchSingle){
		Logger.d("MessageStorage", storeName, "|getConversations");
		// A null recipients set is not screened here and goes to the task as is.
		BlockingStorageTask task = new GetConversationsTask(this, recipients,fetchGrp, fetchSingle);
		task.execute(dbThread);
		return (LinkedList)task.getResult();
	}

	/**
	 * 该函数用于获取一个会话，recipients为null时返回null
	 */
	public BackgroundQuery getConversationByRecipients(String recipients){
		BackgroundQuery item;
		// A null recipients string returns null without running a task.
		if (recipients == null)
			item = null;
		else{
			Logger.d("MessageStorage", storeName, "|getConversation|reciepientIds=", recipients);
			BlockingStorageTask task = new GetConversationByRecipientsTask(this, recipients);
			task.execute(dbThread);
			item = (BackgroundQuery)task.getResult();
		}
		return item;
	}

	//删除会话
	public int deleteConversation(Set set, boolean deleteAll, AtomicReference classRef){
		Logger.d("MessageStorage", storeName, "|deleteConversation|threadIdSet");
		// The boxed result is unboxed to int, so a null task result throws NullPointerException.
		// The same holds for every Integer, Long and Boolean cast below.
		BlockingStorageTask task = new DeleteConversationTask(this, set, deleteAll,classRef);
		task.execute(dbThread);
		return (Integer)task.getResult();
	}

	public int deleteInvalidThread(){
		Logger.d("MessageStorage", storeName, "|deleteInvalidThread");
		BlockingStorageTask task = new DeleteInvalidThreadTask(this);
		task.execute(dbThread);
		return (Integer)task.getResult();
	}

	public long saveDraft(long threadId, String content, Set recipientIds){
		Logger.d("MessageStorage", storeName, "|saveDraft");
		BlockingStorageTask task = new SaveDraftTask(this,threadId,content,recipientIds);
		task.execute(dbThread);
		// content and recipientIds are passed to SaveDraftTask without checks.
		return (Long)task.getResult();
	}

	public int deleteDraft(long threadId){
		Logger.d("MessageStorage", storeName, "|deleteDraft");
		BlockingStorageTask task = new DeleteDraftTask(this, threadId);
		task.execute(dbThread);
		return (Integer)task.getResult();
	}

	public List getDraftByThreadId(long threadId){
		Logger.d("MessageStorage", storeName, "|getDraftByThreadId");
		BlockingStorageTask task = new GetDraftByThreadIdTask(this, threadId);
		task.execute(dbThread);
		return (List)task.getResult();
	}

	/**
	 * 
	 * @return threadId，recipientIds为null时返回-1
	 */
	public long getThreadIdByRecipients(String recipientIds){
		long threadId ;
		// A null argument gives -1 without touching the loop, so -1 is the "no thread" value.
		if (recipientIds == null)
			threadId = -1;
		else{
			Logger.d("MessageStorage", storeName,"|getThreadId|recipientIds=", recipientIds);
			BlockingStorageTask task = new GetThreadIdTask(this, recipientIds);
			task.execute(dbThread);
			threadId = (Long)task.getResult();
		}
		return threadId;
	}

	/**
	 * 根据地址集合，获取或创建会话id
	 */
	public long getOrCreateThreadId(Set recipients){
		long threadId;
		// Only null is screened. An empty set still runs GetOrCreateThreadIdTask.
		if (recipients == null)
			threadId = -1;
		else{
			Logger.d("MessageStorage",  storeName,"|getOrCreateThreadId");
			BlockingStorageTask task = new GetOrCreateThreadIdTask(this, recipients);
			task.execute(dbThread);
			threadId = (Long)task.getResult();
		}
		return threadId;
	}

	public long getOrCreateThreadIdFor(String recipientIds, int memberCount, int sourceType){
		long threadId;
		if (recipientIds == null)
			threadId = -1;
		else{
			// memberCount and sourceType are only forwarded and logged.
			Logger.d("MessageStorage", storeName, "|getOrCreateThreadId|recipientIds=", recipientIds,"|memCount=", memberCount,"|threadType=", sourceType);
			BlockingStorageTask task = new GetOrCreateThreadIdByRecipientsTask(this, recipientIds,memberCount,sourceType);
			task.execute(dbThread);
			threadId = (Long)task.getResult();
		}
		return threadId;
	}

	/**
	 * 根据threadId设置该会话为已读
	 */
	public int markRead(long threadId, Set removeIds){
		Logger.d("MessageStorage", storeName, "|markRead|threadId=", threadId);
		// removeIds is passed to MarkThreadReadTask unchanged.
		BlockingStorageTask task = new MarkThreadReadTask(this, threadId,removeIds);
		task.execute(dbThread);
		return (Integer)task.getResult();
	}

	public int markAllRead(boolean onlySms, boolean onlyMms){
		Logger.d("MessageStorage", storeName, "|markAllRead");
		BlockingStorageTask task = new MarkAllReadTask(this, onlySms,onlyMms);
		task.execute(dbThread);
		return (Integer)task.getResult();
	}

	/**
	 * 该函数是markAllRead的另外一个版本，不加任何筛选
	 */
	public int markAllReadDefault(){
		// Passing false for both flags applies no filter.
		return markAllRead(false, false);
	}

	public int batchDeleteMsg(Set pairs, String where){
		// where is handed to BatchDeleteMsgTask along with the id set.
		Logger.d("MessageStorage", storeName,"|batchDeleteMsg|type=", where);
		BlockingStorageTask task = new BatchDeleteMsgTask(this,pairs,where);
		task.execute(dbThread);
		return (Integer)task.getResult();
	}

	public int deleteMsgsExcluding(long threadId, boolean isMms, Set excludeIds, String where){
		Logger.d("MessageStorage", storeName, "|deleteMsgsExclude|threadId=", threadId);
		// excludeIds names messages to keep in the thread; isMms and where are forwarded.
		BlockingStorageTask task = new DeleteMsgsExcludeTask(this, threadId, isMms,excludeIds,where);
		task.execute(dbThread);
		return (Integer) task.getResult();
	}

	/**
	 * 该函数用来删除会话内部的某条消息
	 */
	public int deleteMsg(long msgId,String where){
		Logger.d("MessageStorage", storeName, "|deleteMsg|id=", msgId);
		// The returned count is the deleted row count; the dispatcher treats above 0 as success.
		BlockingStorageTask task = new DeleteMsgByIdTask(this,msgId,where);
		task.execute(dbThread);
		return (Integer)task.getResult();
	}

	/**
	 * 添加一条消息记录，并返回这个消息的Uri
	 */
	public Uri insertMsgWithUri(MessageItem msgItem){
		Logger.d("MessageStorage",  storeName, "|insertMsgWithUri");
		// Returns the Uri of the inserted message.
		BlockingStorageTask task = new InsertMsgWithUriTask(this,msgItem);
		task.execute(dbThread);
		return (Uri)task.getResult();
	}

	/**
	 * 统计发件箱的消息数目
	 */
	public int countSentMsgs(long threadId, long timeBegin){
		Logger.d("MessageStorage", storeName, "|getSentCount");
		// Counts sent messages in the thread starting from timeBegin, using GetSentCountTask.
		BlockingStorageTask task = new GetSentCountTask(this, threadId, timeBegin);
		task.execute(dbThread);
		return (Integer)task.getResult();
	}

	/**
	 * 从发件箱中获取该会话的消息记录数目，同步的方法
	 */
	public int getSentCountByThread(long threadId){
		Logger.d("MessageStorage", storeName,  "|getSentCount");
		// Takes only the thread id and runs GetThreadSentCountTask, unlike countSentMsgs.
		BlockingStorageTask task = new GetThreadSentCountTask(this, threadId);
		task.execute(dbThread);
		return (Integer)task.getResult();
	}

	/**
	 * 从收件箱中获取该会话接收的消息记录数目
	 */
	public int countRcvMsgs(long threadId, long timeBegin){
		Logger.d("MessageStorage", storeName,  "|getRcvCount");
		// The received-side counterpart of countSentMsgs with the same parameter shape.
		BlockingStorageTask task = new GetRcvCountTask(this,threadId, timeBegin);
		task.execute(dbThread);
		return (Integer)task.getResult();
	}

	public MessageItem getLastSmsFromInbox(){
		Logger.d("MessageStorage", storeName,  "|getLastSmsFromInbox");
		BlockingStorageTask task = new GetLastInboxSmsTask(this);
		task.execute(dbThread);
		return (MessageItem)task.getResult();
	}

	public List getLastSmsList(long threadId, long begin){
		Logger.d("MessageStorage", storeName,  "|getLastSmsFromInbox");
		// begin is passed to GetLastSmsListTask with the thread id.
		BlockingStorageTask task = new GetLastSmsListTask(this, threadId, begin);
		task.execute(dbThread);
		return (List)task.getResult();
	}

	/**
	 * 功能类似getLastSmsFromInbox，但是返回的是id
	 * 
	 * @return id
	 */
	public long getLastSmsIdFromInbox(boolean isFromThread, long threadId, long value, long end){
		Logger.d("MessageStorage", storeName,  "|getLastSmsFromInbox");
		// All four arguments go to GetLastSmsIdFromInboxTask in order.
		BlockingStorageTask task = new GetLastSmsIdFromInboxTask(this,isFromThread,threadId,value,end);
		task.execute(dbThread);
		return (Long)task.getResult();
	}

	/**
	 * 将消息加入发送队列
	 */
	public boolean queueMessage(MessageItem msg, List sendList, SpannableString ss, Map map, AtomicReference c, AtomicReference c2){
		Logger.d("MessageStorage", storeName,"|queueMessage");
		// The two AtomicReference arguments go to QueueMessageTask along with the message, list,
		// text and map.
		BlockingStorageTask task = new QueueMessageTask(this,msg, sendList, ss, map,c,c2);
		task.execute(dbThread);
		return (Boolean)task.getResult();
	}

	public MessageItem getFirstNormalQueueMsg(){
		Logger.d("MessageStorage", storeName,  "|getFirstNormalQueueMsg");
		BlockingStorageTask task = new GetFirstNormalQueueMsgTask(this);
		task.execute(dbThread);
		return (MessageItem)task.getResult();
	}

	/**
	 * 根据errorCode获取队列中的第一条消息
	 */
	public MessageItem getFirstQueueMsg(byte errorCode){
		Logger.d("MessageStorage", storeName,  "|getFirstQueueMsg|errorCode=", errorCode);
		// errorCode picks which queued message comes first.
		BlockingStorageTask task = new GetFirstQueueMsgTask(this,errorCode);
		task.execute(dbThread);
		return (MessageItem)task.getResult();
	}

	public MessageItem getLastMsgInRange(long start, long end){
		// Unlike the other methods, this one writes no log line before blocking.
		BlockingStorageTask task = new GetLastMsgInRangeTask(this,start,end);
		task.execute(dbThread);
		return (MessageItem)task.getResult();
	}

	public boolean moveMessageToFolder(Uri c, int b, int nContentState){
		Logger.d("MessageStorage", storeName, "|moveMessageToFolder|folder=",b,"|error=",nContentState);
		// The Uri, folder and state pass unchanged to MoveMessageToFolderTask.
		BlockingStorageTask task = new MoveMessageToFolderTask(this,c,b,nContentState);
		task.execute(dbThread);
		return (Boolean)task.getResult();
	}

	/**
	 * 设置某条消息的加锁状态
	 */
	public int markLocked(boolean isMms, long msgUniId, boolean flagLock){
		Logger.d("MessageStorage", storeName, "|markLocked|isMms=", isMms, "|msgUniId=", msgUniId, "|locked=", flagLock);
		// flagLock true locks the message and false unlocks it.
		BlockingStorageTask task = new MarkLockedTask(this,isMms,msgUniId,flagLock);
		task.execute(dbThread);
		return (Integer)task.getResult();
	}

	public List getMsgByAddress(String address){
		Logger.d("MessageStorage", storeName, "|getMsgByAddress|address=", address);
		BlockingStorageTask task = new GetMsgByAddressTask(this,address);
		task.execute(dbThread);
		return (List)task.getResult();
	}

	public int getMsgCountByAddress(List conditionList){
		Logger.d("MessageStorage", storeName, "|getMsgCountByAddress");
		// The whole list goes to the task, which returns a single count.
		BlockingStorageTask task = new GetMsgCountByAddressTask(this,conditionList);
		task.execute(dbThread);
		return (Integer)task.getResult();
	}

	/**
	 * 根据时间获取最后一条消息
	 */
	public MessageItem getLastSms(int date){
		Logger.d("MessageStorage", storeName, "|getLastSms|time=",date);
		BlockingStorageTask task = new GetLastSmsTask(this,date);
		task.execute(dbThread);
		return (MessageItem)task.getResult();
	}

	public Long[] batchInsert(List list){
		Logger.d("MessageStorage",  storeName,"|batchInsert");
		// The returned array comes straight from the task, cast without checks.
		BlockingStorageTask task = new BatchInsertTask(this,list);
		task.execute(dbThread);
		return (Long[])task.getResult();
	}

	public boolean batchDelete(List list){
		Logger.d("MessageStorage", storeName, "|batchDelete");
		BlockingStorageTask task = new BatchDeleteTask(this,list);
		task.execute(dbThread);
		return (Boolean)task.getResult();
	}

	/**
	 * 判断会话中是否有加锁的消息
	 */
	public boolean hasLockedMsgInThread(long threadId){
		Logger.d("MessageStorage", storeName, "|hasLockedMessageInThread");
		// The boolean result is unboxed, so a null result throws here.
		BlockingStorageTask task = new HasLockedMessageTask(this,threadId);
		task.execute(dbThread);
		return (Boolean)task.getResult();
	}

	public List getMsgByTimeInterval(long fromTime, long toTime){
		Logger.d("MessageStorage", storeName,  "|getMsgByTimnInterval|begin=",fromTime,"|end=",toTime);
		// The time bounds are forwarded in order.
		BlockingStorageTask task = new GetMsgByTimeIntervalTask(this,fromTime,toTime);
		task.execute(dbThread);
		return (List) task.getResult();
	}

	/**
	 * 通过uniId来获取相关的信息
	 */
	public MessageItem getMsgByUniId(long uniId){
		Logger.d("MessageStorage", storeName,"|getMsgByUniId|uniId=", uniId);
		// The synchronous lookup that the dispatcher's getMsgByUniId forwards to.
		BlockingStorageTask task = new GetMsgByUniIdTask(this,uniId);
		task.execute(dbThread);
		return (MessageItem) task.getResult();
	}

	public boolean deleteMsgByUniIdAndDate(long uniId, long time){
		Logger.d("MessageStorage", storeName, "|deleteMsgByMsgUniIdAndDate|id=", uniId, "|date=",time);
		// True or false comes from the task result.
		BlockingStorageTask task = new DeleteMsgByUniIdAndDateTask(this, uniId, time);
		task.execute(dbThread);
		return (Boolean)task.getResult();
	}

	public int updateServiceCenter(long uniId, String srvCtr){
		Logger.d("MessageStorage", storeName, "|updateSmsServiceCenter|msgUniId=", uniId, "|serviceCenter=",srvCtr);
		// The service centre string is written for one message.
		BlockingStorageTask task = new UpdateServiceCenterTask(this,uniId,srvCtr);
		task.execute(dbThread);
		return (Integer)task.getResult();
	}

	public int updateServiceCenterBatch(List list, String srvCtr){
		Logger.d("MessageStorage", storeName, "|updateSmsServiceCenter", "|serviceCenter=",srvCtr);
		// The same service centre string applies to every entry in the list.
		BlockingStorageTask task = new UpdateServiceCenterBatchTask(this,list,srvCtr);
		task.execute(dbThread);
		return (Integer)task.getResult();
	}

	/**
	 * 获取某个会话内最近的消息条数
	 */
	public int getRecentMsgCount(long threadId, long recentTime){
		Logger.d("MessageStorage", storeName,  "|getRecentMsgCount" ,"|threadId=",threadId,"|date=",recentTime);
		// recentTime is the lower time bound passed to the task.
		BlockingStorageTask task = new GetRecentMsgCountTask(this, threadId,recentTime);
		task.execute(dbThread);
		return (Integer)task.getResult();
	}

	public List getAllFailMsgsByThreadId(long threadId){
		Logger.d("MessageStorage", storeName, "|getAllFailMsgsByThreadId" , "|threadId=",threadId);
		// Returns failed messages for the thread id, cast to List.
		BlockingStorageTask task = new GetAllFailMsgsByThreadIdTask(this, threadId);
		task.execute(dbThread);
		return (List)task.getResult();
	}

}
