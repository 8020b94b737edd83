/*
 * Exposes message, thread and group database operations as plain method calls. Each public method
 * logs its arguments under storeName, wraps them in a BlockingStorageTask subclass bound to this
 * storage, runs it with execute on the shared database thread and casts the task's getResult to
 * its return type. setStorageType sets up the state every task depends on: the dao whose methods
 * do the work and the dbThread the tasks run on. Tasks reach the dao back through this object's
 * package-private field rather than receiving it directly.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.IdModel.Id;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MessageStorage extends MessageStorageFacade {

	/**
	 * Read by each task's query through storage.dao; it has no initializer, so a value assigned
	 * while the superclass constructor is still running is not overwritten afterwards.
	 */
	MessageDao dao;

	/**
	 * Only forwards type to the superclass; dao, storage, dbThread and storeName get their values
	 * in setStorageType, not here.
	 */
	public MessageStorage(int type) {
		super(type);
	}

	/**
	 * Points both dao and the inherited storage field at one new MessageDao, so the facade and the
	 * tasks share a single object. storeName "qxin" is the tag every log line below prints.
	 * Calling it again replaces the dao with a fresh instance.
	 */
	@Override
	protected void setStorageType(int type) {
		this.storeType = type;
		this.dao = new MessageDao();
		this.storage = this.dao;
		this.dbThread = DbThreadHolder.getDbThread();
		this.storeName = "qxin";
	}

	/**
	 * QXinListQueryTask's computeFallback supplies null, so callers must allow for a null list
	 * instead of an empty one.
	 */
	public ArrayList getQXinListBySysMsgIdDateList(ArrayList keys, boolean enableContainLocked) {
		Logger.d("MessageStorage", this.storeName,
				"|getQXinListBySysMsgIdDateList|enableContainLocked",
				Boolean.valueOf(enableContainLocked));
		// The same three steps recur in every method below: build the task with this storage,
		// execute it on dbThread, then cast getResult. The cast must match the type the task's
		// query returns, or a ClassCastException follows.
		BlockingStorageTask task = new QXinListQueryTask(this, keys, enableContainLocked);
		task.execute(this.dbThread);
		return (ArrayList) task.getResult();
	}

	/**
	 * Delegates to dao.convertType4ToType5 through MoveOutboxToFailBoxTask; the false that the
	 * task supplies as its fallback looks the same here as a false reported by the dao.
	 */
	public boolean advanceOutBoxMsgToFailBox() {
		Logger.d("MessageStorage", this.storeName,
				"|moveOutboxMsgToFailBox");
		BlockingStorageTask task = new MoveOutboxToFailBoxTask(this);
		task.execute(this.dbThread);
		return ((Boolean) task.getResult()).booleanValue();
	}

	public List getNotSendReadMsg() {
		Logger.d("MessageStorage", this.storeName,
				"|getNotSendReadMsg");
		BlockingStorageTask task = new GetNotSendReadMsgTask(this);
		task.execute(this.dbThread);
		return (List) task.getResult();
	}

	public List getMsgListByAttachementIdList(ArrayList attachmentIds) {
		Logger.d("MessageStorage", this.storeName,
				"|getMsgListByAttachementIdList");
		BlockingStorageTask task = new GetMsgListByAttachmentIdListTask(this, attachmentIds);
		task.execute(this.dbThread);
		return (List) task.getResult();
	}

	/**
	 * Sends the whole list to the database thread as one IsRepeatBatchTask instead of one isRepeat
	 * task per message.
	 */
	public List isRepeatBatch(List messageList) {
		Logger.d("MessageStorage", this.storeName,
				"|isRepeatBatch");
		BlockingStorageTask task = new IsRepeatBatchTask(this, messageList);
		task.execute(this.dbThread);
		return (List) task.getResult();
	}

	/**
	 * Batch counterpart of insertMicroMsg: a single InsertMsgBatchTask handles every message in
	 * the list.
	 */
	public List insertMsgBatch(List messageList) {
		Logger.d("MessageStorage", this.storeName,
				"|insertMsgBatch");
		BlockingStorageTask task = new InsertMsgBatchTask(this, messageList);
		task.execute(this.dbThread);
		return (List) task.getResult();
	}

	/**
	 * Unboxes the Long from dao.insertMessage; -1 is the value InsertMicroMsgTask supplies as its
	 * fallback.
	 */
	public long insertMicroMsg(QxinMessage microMsg) {
		Logger.d("MessageStorage", this.storeName,
				"|insertMicroMsg");
		BlockingStorageTask task = new InsertMicroMsgTask(this, microMsg);
		task.execute(this.dbThread);
		return ((Long)task.getResult()).longValue();
	}

	/**
	 * threadId is a boxed Long passed through unchanged, so null reaches dao.insertMessageToFolder
	 * as is; the result falls back to -1, as in insertMicroMsg.
	 */
	public long addMessageToFolder(QxinMessage message, int folderId, Long threadId,
			boolean includeLocked) {
		Logger.d("MessageStorage", this.storeName,
				"|addMessageToFolder");
		BlockingStorageTask task = new AddMessageToFolderTask(this, message, folderId,
				threadId, includeLocked);
		task.execute(this.dbThread);
		return ((Long) task.getResult()).longValue();
	}

	/**
	 * Unboxes the Boolean from dao.existsMessage; IsRepeatTask falls back to false, so a failed
	 * check reads as not a duplicate.
	 */
	public boolean isRepeat(MessageItem microMsg) {
		Logger.d("MessageStorage", this.storeName,
				"|isRepeat");
		BlockingStorageTask task = new IsRepeatTask(this, microMsg);
		task.execute(this.dbThread);
		return ((Boolean) task.getResult()).booleanValue();
	}

	/**
	 * As with getQXinListBySysMsgIdDateList, the task's fallback is null, so the returned
	 * ArrayList may be null.
	 */
	public ArrayList getUnSendReadRetMsgIdList(Id id, List list) {
		Logger.d("MessageStorage", this.storeName,
				"|getUnSendReadRetMsgIdList");
		BlockingStorageTask task = new UnSendReadRetMsgIdListTask(this, id, list);
		task.execute(this.dbThread);
		return (ArrayList) task.getResult();
	}

	/**
	 * needResend is a single byte stored by dao.updateResendFlag for msgUniId; false comes back
	 * both when the dao reports false and from the task's fallback.
	 */
	public boolean updateNeedResendBySysMsgWhenFail(long msgUniId, byte needResend) {
		Logger.d("MessageStorage", this.storeName,
				"|updateNeedResendBySysMsgWhenFail|msgUniId=",
				Long.valueOf(msgUniId),
				"|needResendBySysMsgWhenFail=",
				Byte.valueOf(needResend));
		BlockingStorageTask task = new UpdateNeedResendTask(this, msgUniId, needResend);
		task.execute(this.dbThread);
		return ((Boolean) task.getResult()).booleanValue();
	}

	/**
	 * The four arrays go unchanged into one UpdateMsgIdBatchTask, so a single database-thread call
	 * covers the whole batch instead of one updateMsgId per message.
	 */
	public boolean updateMsgIdBatch(long[] oldIds, long[] newIds,
			Long[] sysIds, Integer[] readFlags) {
		Logger.d("MessageStorage", this.storeName,
				"|updateMsgId|batch");
		BlockingStorageTask task = new UpdateMsgIdBatchTask(this, oldIds, newIds,
				sysIds, readFlags);
		task.execute(this.dbThread);
		return ((Boolean) task.getResult()).booleanValue();
	}

	/**
	 * The task receives oldMsgId, sysMsgId, newMsgId, read in that order, while the log prints
	 * only the old and new ids; read is a nullable Integer passed through as is.
	 */
	public boolean updateMsgId(long oldMsgId, long sysMsgId, long newMsgId, Integer read) {
		Logger.d("MessageStorage", this.storeName,
				"|updateMsgId|oldId=", Long.valueOf(oldMsgId),
				"|newId=", Long.valueOf(newMsgId),
				"|read=", read);
		BlockingStorageTask task = new UpdateMsgIdTask(this, oldMsgId, sysMsgId, newMsgId, read);
		task.execute(this.dbThread);
		return ((Boolean) task.getResult()).booleanValue();
	}

	/**
	 * seen and read travel together in one UpdateSeenTask, and both are logged with the message
	 * id.
	 */
	public boolean updateSeen(long qxinMsgId, int seen, int read) {
		Logger.d("MessageStorage", this.storeName,
				"|updateSeen|msgUniId=", Long.valueOf(qxinMsgId),
				"|seen=", Integer.valueOf(seen),
				"|read=", Integer.valueOf(read));
		BlockingStorageTask task = new UpdateSeenTask(this, qxinMsgId, seen, read);
		task.execute(this.dbThread);
		return ((Boolean) task.getResult()).booleanValue();
	}

	/**
	 * Returns an int rather than a boolean, unboxed from the Integer the task yields.
	 */
	public int updateSysMsgIdsByQXinId(long qxinMsgId, long sysMsgId,
			long sysThreadId) {
		Logger.d("MessageStorage", this.storeName,
				"|updateSysMsgUniIdAndSysThreadIdByMsgUniId|qinMsgUniId=",
				Long.valueOf(qxinMsgId),
				"|sysMsgUniId", Long.valueOf(sysMsgId),
				"|sysThreadId=", Long.valueOf(sysThreadId));
		BlockingStorageTask task = new UpdateSysMsgIdsTask(this, qxinMsgId, sysMsgId, sysThreadId);
		task.execute(this.dbThread);
		return ((Integer) task.getResult()).intValue();
	}

	public List getOldTalkMsgList() {
		Logger.d("MessageStorage", this.storeName,
				"|getOldVersionSingleTalkMsgList");
		BlockingStorageTask task = new GetOldVersionSingleTalkMsgListTask(this);
		task.execute(this.dbThread);
		return (List) task.getResult();
	}

	/**
	 * Applies one flag value to every thread id in the list within a single task;
	 * updateThreadsFilterOrStranger below takes one thread at a time.
	 */
	public int batchUpdateThreadsFilterOrStranger(ArrayList threadIds, boolean isFilterOrStranger) {
		Logger.d("MessageStorage", this.storeName,
				"|batchUpdateThreadsColumnIsFilterOrStrangerByThreadId|isFiterOrStranger=",
				Boolean.valueOf(isFilterOrStranger));
		BlockingStorageTask task = new BatchUpdateThreadsFilterOrStrangerTask(this, threadIds, isFilterOrStranger);
		task.execute(this.dbThread);
		return ((Integer) task.getResult()).intValue();
	}

	/**
	 * Takes the whole list in one BatchUpdateSysMsgIdsTask; the int returned is that task's
	 * Integer result.
	 */
	public int batchUpdateSysMsgIds(List list) {
		Logger.d("MessageStorage", this.storeName,
				"|batchUpdateSysMsgUniIdAndSysThreadIdByMsgUniId");
		BlockingStorageTask task = new BatchUpdateSysMsgIdsTask(this, list);
		task.execute(this.dbThread);
		return ((Integer) task.getResult()).intValue();
	}

	public int updateThreadsFilterOrStranger(long threadId, boolean isFilterOrStranger) {
		Logger.d("MessageStorage", this.storeName,
				"|updateThreadsColumnIsFilterOrStrangerByThreadId|qxinThreadId=",
				Long.valueOf(threadId),
				"|isFiterOrStranger", Boolean.valueOf(isFilterOrStranger));
		BlockingStorageTask task = new UpdateThreadsFilterOrStrangerTask(this, threadId, isFilterOrStranger);
		task.execute(this.dbThread);
		return ((Integer) task.getResult()).intValue();
	}

	public int updateAdminMsg(long oldNumber, long newNumber) {
		Logger.d("MessageStorage", this.storeName,
				"|updateAdminMsg|oldNumber=", Long.valueOf(oldNumber),
				"|newNumber", Long.valueOf(newNumber));
		BlockingStorageTask task = new UpdateAdminMsgTask(this, oldNumber, newNumber);
		task.execute(this.dbThread);
		return ((Integer) task.getResult()).intValue();
	}

	/**
	 * The cast to MessageItem lets a null result pass through unchanged, unlike the methods here
	 * that unbox a Long, Integer or Boolean.
	 */
	public MessageItem getMsgByMsgId(long msgId) {
		Logger.d("MessageStorage", this.storeName,
				"|getMsgByMsgId|msgId=", Long.valueOf(msgId));
		BlockingStorageTask task = new GetMsgByMsgIdTask(this, msgId);
		task.execute(this.dbThread);
		return (MessageItem) task.getResult();
	}

	/**
	 * Unboxes the Long from GetInboxIdByMsgUIdTask, so this call needs a non-null result from the
	 * task, whereas a null would throw at longValue.
	 */
	public long getThreadIdFromMsgUniId(long msgUid) {
		Logger.d("MessageStorage", this.storeName,
				"|getInboxIdByMsgUId|msgUid=", Long.valueOf(msgUid));
		BlockingStorageTask task = new GetInboxIdByMsgUIdTask(this, msgUid);
		task.execute(this.dbThread);
		return ((Long) task.getResult()).longValue();
	}

	/**
	 * deleteExchangeCardMsg takes only the thread id; deleteOldExchangeMsg below also forwards
	 * newMsgId to its task.
	 */
	public int deleteExchangeCardMsg(long threadId) {
		Logger.d("MessageStorage", this.storeName,
				"|deleteExchangeCardMsg|qxinThreadId=",
				Long.valueOf(threadId));
		BlockingStorageTask task = new DeleteExchangeCardMsgTask(this, threadId);
		task.execute(this.dbThread);
		return ((Integer) task.getResult()).intValue();
	}

	public int deleteOldExchangeMsg(long newMsgId, long threadId) {
		Logger.d("MessageStorage", this.storeName,
				"|deleteOldExchangeMsg|newMsgid=", Long.valueOf(newMsgId),
				"|thread=", Long.valueOf(threadId));
		BlockingStorageTask task = new DeleteOldExchangeMsgTask(this, newMsgId, threadId);
		task.execute(this.dbThread);
		return ((Integer) task.getResult()).intValue();
	}

	public boolean updateExchangeStatus(long msgId, int exchangeStatus) {
		Logger.d("MessageStorage", this.storeName,
				"|updateExchangeStatus|msgId=", Long.valueOf(msgId),
				"|status=", Integer.valueOf(exchangeStatus));
		BlockingStorageTask task = new UpdateExchangeStatusTask(this, msgId, exchangeStatus);
		task.execute(this.dbThread);
		return ((Boolean) task.getResult()).booleanValue();
	}

	/**
	 * type is forwarded to UpdateMsgStatusTask beside id and status but is not logged.
	 */
	public boolean updateStatus(long id, int status, int type) {
		Logger.d("MessageStorage", this.storeName,
				"|updateStatus|msgId=", Long.valueOf(id),
				"|status=", Integer.valueOf(status));
		BlockingStorageTask task = new UpdateMsgStatusTask(this, id, status,
				type);
		task.execute(this.dbThread);
		return ((Boolean) task.getResult()).booleanValue();
	}

	public boolean updateInboxStatus(long msgId, int status) {
		Logger.d("MessageStorage", this.storeName,
				"|updateInboxStatus|msgId=", Long.valueOf(msgId),
				"|status=", Integer.valueOf(status));
		BlockingStorageTask task = new UpdateInboxStatusTask(this, msgId, status);
		task.execute(this.dbThread);
		return ((Boolean) task.getResult()).booleanValue();
	}

	/**
	 * Returns the String from QueryGroupNameByGrpIdTask; the cast leaves a null result null.
	 */
	public String queryGrpNameFromGId(long grpId) {
		Logger.d("MessageStorage", this.storeName,
				"|queryGrpNameByGrpId|grpId=", Long.valueOf(grpId));
		BlockingStorageTask task = new QueryGroupNameByGrpIdTask(this, grpId);
		task.execute(this.dbThread);
		return (String) task.getResult();
	}

	/**
	 * Three ways to update a group follow: this one passes only the ServerInfo, while updateGrp
	 * and updateGrpDataByRecipientIds add a string key, and each maps to its own task.
	 */
	public boolean updateGrpData(ServerInfo group) {
		Logger.d("MessageStorage", this.storeName,
				"|updateGrpData");
		BlockingStorageTask task = new UpdateGroupDataTask(this, group);
		task.execute(this.dbThread);
		return ((Boolean) task.getResult()).booleanValue();
	}

	public boolean updateGrp(String recipientIds, ServerInfo group) {
		Logger.d("MessageStorage", this.storeName,
				"|updateGrp|recipientIds=", recipientIds);
		BlockingStorageTask task = new UpdateGroupTask(this, recipientIds,
				group);
		task.execute(this.dbThread);
		return ((Boolean) task.getResult()).booleanValue();
	}

	public boolean updateGrpDataByRecipientIds(String groupId, ServerInfo group) {
		Logger.d("MessageStorage", this.storeName,
				"|updateGrpData|recipientIds=", groupId);
		BlockingStorageTask task = new UpdateGroupDataByGrpIdTask(this, groupId, group);
		task.execute(this.dbThread);
		return ((Boolean) task.getResult()).booleanValue();
	}

	/**
	 * Executes the task but never reads getResult, so the caller learns nothing about the outcome;
	 * setAlertType below works the same way.
	 */
	public void updateGrpFetchInfoStamp(ServerInfo group, long stamp) {
		Logger.d("MessageStorage", this.storeName,
				"|updateGrpFetchInfoStamp|timeStamp=",
				Long.valueOf(stamp));
		new UpdateGroupFetchInfoStampTask(this,
				group, stamp).execute(this.dbThread);
	}

	/**
	 * Returns the Set from GetRecipientIdsTask; the cast to Set leaves a null result null.
	 */
	public Set getRecipientIds(long gid) {
		Logger.d("MessageStorage", this.storeName,
				"|getRecipientIds|grpId=", Long.valueOf(gid));
		BlockingStorageTask task = new GetRecipientIdsTask(this, gid);
		task.execute(this.dbThread);
		return (Set) task.getResult();
	}

	public List getGrpConversionList() {
		Logger.d("MessageStorage", this.storeName,
				"|getGrpConversionList");
		BlockingStorageTask task = new GetGroupConversationListTask(this);
		task.execute(this.dbThread);
		return (List) task.getResult();
	}

	public boolean updateGrpMemNature(long grpId, String memNature) {
		Logger.d("MessageStorage", this.storeName, "|updateGrpMemNature|grpId=",
				Long.valueOf(grpId), "|memNature=", memNature);
		BlockingStorageTask task = new UpdateGroupMemberNatureTask(this, grpId, memNature);
		task.execute(this.dbThread);
		return ((Boolean) task.getResult()).booleanValue();
	}

	public boolean updateGrpMember(long groupId, String memberId, ServerInfo member) {
		Logger.d("MessageStorage", this.storeName,
				"|updateGrpMember|grpId=", Long.valueOf(groupId),
				"|recipientIds=", memberId);
		BlockingStorageTask task = new UpdateGroupMemberTask(this, groupId,
				memberId, member);
		task.execute(this.dbThread);
		return ((Boolean) task.getResult()).booleanValue();
	}

	/**
	 * Reads through GetAlertTypeTask and unboxes its Integer; setAlertType is the write side,
	 * through SetAlertTypeTask.
	 */
	public int getCalling(long grpId) {
		Logger.d("MessageStorage", this.storeName,
				"|getAlertType|grpId=", Long.valueOf(grpId));
		BlockingStorageTask task = new GetAlertTypeTask(this, grpId);
		task.execute(this.dbThread);
		return ((Integer) task.getResult()).intValue();
	}

	public void setAlertType(long grpId, int alertType) {
		Logger.d("MessageStorage", this.storeName,
				"|setAlertType|grpId=", Long.valueOf(grpId),
				"|alertType=", Integer.valueOf(alertType));
		new SetAlertTypeTask(this, grpId,
				alertType).execute(this.dbThread);
	}

	/**
	 * Passes threadId and time to UpdateThreadDateTask and unboxes its Boolean.
	 */
	public boolean updateThreadTime(long threadId, long time) {
		Logger.d("MessageStorage", this.storeName,
				"|updateThread|id=", Long.valueOf(threadId),
				"|time=", Long.valueOf(time));
		BlockingStorageTask task = new UpdateThreadDateTask(this, threadId,
				time);
		task.execute(this.dbThread);
		return ((Boolean) task.getResult()).booleanValue();
	}

	/**
	 * members and the ServerInfo are forwarded together to UpdateThreadWithGroupTask; only the
	 * thread id and members string are logged.
	 */
	public boolean updateThread(long threadId, String members,
			ServerInfo group) {
		Logger.d("MessageStorage", this.storeName,
				"|updateThread|threadId=", Long.valueOf(threadId),
				"|recipientIds=", members);
		BlockingStorageTask task = new UpdateThreadWithGroupTask(this,
				threadId, members, group);
		task.execute(this.dbThread);
		return ((Boolean) task.getResult()).booleanValue();
	}

	public boolean updateGrpName(long threadId, String groupName) {
		Logger.d("MessageStorage", this.storeName,
				"|updateGrpName|threadId=", Long.valueOf(threadId),
				"|grpName=", groupName);
		BlockingStorageTask task = new UpdateGroupNameTask(this, threadId, groupName);
		task.execute(this.dbThread);
		return ((Boolean) task.getResult()).booleanValue();
	}

	/**
	 * Returns the ExtendedItem from GetConversationByGrpIdTask; a null result passes through the
	 * cast.
	 */
	public ExtendedItem getConversionFromGid(long groupId) {
		Logger.d("MessageStorage", this.storeName,
				"|getConversationByGrpId|grpId=", Long.valueOf(groupId));
		BlockingStorageTask task = new GetConversationByGrpIdTask(this,
				groupId);
		task.execute(this.dbThread);
		return (ExtendedItem) task.getResult();
	}

	/**
	 * The long returned comes from CreateGroupThreadIdTask, built from the members string and the
	 * group info.
	 */
	public long getGIdFromMembers(String members,
			ServerInfo group) {
		Logger.d("MessageStorage", this.storeName,
				"|createGrpThreadId|recipientIds=", members);
		BlockingStorageTask task = new CreateGroupThreadIdTask(this, members,
				group);
		task.execute(this.dbThread);
		return ((Long) task.getResult()).longValue();
	}

	/**
	 * Resolves a whole set of group ids in one task and returns the Map it produces.
	 */
	public Map getThreadIdByGrpIdBatch(Set groupIds) {
		Logger.d("MessageStorage", this.storeName,
				"|getThreadIdByGrpIdBatch");
		BlockingStorageTask task = new GetThreadIdsByGrpIdBatchTask(this, groupIds);
		task.execute(this.dbThread);
		return (Map) task.getResult();
	}

	public long getGIdFromTId(long threadId) {
		Logger.d("MessageStorage", this.storeName,
				"|getThreadIdByGrpId|grpId=", Long.valueOf(threadId));
		BlockingStorageTask task = new GetThreadIdByGrpIdTask(this, threadId);
		task.execute(this.dbThread);
		return ((Long) task.getResult()).longValue();
	}

	/**
	 * box, type and the types array go to UpdateStatusByIdsTask together with id and status; only
	 * id and status are logged.
	 */
	public boolean updateStatusAndType(int box, long id, int status, int type,
			int[] types) {
		Logger.d("MessageStorage", this.storeName,
				"|updateStatusAndType|msgId=", Long.valueOf(id),
				"|status=", Integer.valueOf(status));
		BlockingStorageTask task = new UpdateStatusByIdsTask(this, box, id, status,
				type, types);
		task.execute(this.dbThread);
		return ((Boolean) task.getResult()).booleanValue();
	}

	/**
	 * msgId and keepRecent are forwarded with the thread id to CleanGroupMsgTask; the log records
	 * only the thread.
	 */
	public boolean cleanGroupMsg(long threadId, long msgId, boolean keepRecent) {
		Logger.d("MessageStorage", this.storeName, "|cleanGroupMsg",
				"|threadId=", Long.valueOf(threadId));
		BlockingStorageTask task = new CleanGroupMsgTask(this, threadId,
				msgId, keepRecent);
		task.execute(this.dbThread);
		return ((Boolean) task.getResult()).booleanValue();
	}

	/**
	 * A null id returns 0 at once, with no logging and no task, so 0 covers both an empty count
	 * and a missing id.
	 */
	public int getTipMsgCountByThreadId(Id id) {
		if (id != null) {
			Logger.d("MessageStorage", this.storeName,
					"|getTipMsgCountByThreadId", "|threadId=", id);
			BlockingStorageTask task = new GetTipMsgCountByThreadIdTask(this, id);
			task.execute(this.dbThread);
			return ((Integer) task.getResult()).intValue();
		}
		return 0;
	}

	/**
	 * The whole set of ids and the deleteThread flag go to one DeleteMsgBySysThreadIdTask; the int
	 * is that task's Integer result.
	 */
	public int deleteMsgBysystemId(Set threadIds, boolean deleteThread) {
		Logger.d("MessageStorage", this.storeName,
				"|deleteMsgBySysThreadId", "|threadId=");
		BlockingStorageTask task = new DeleteMsgBySysThreadIdTask(this, threadIds,
				deleteThread);
		task.execute(this.dbThread);
		return ((Integer) task.getResult()).intValue();
	}

	/**
	 * Returns the List from GetAllImgAttmentListTask for id; unlike getTipMsgCountByThreadId, this
	 * method has no null check on id.
	 */
	public List getBitmapMsgs(Id id) {
		Logger.d("MessageStorage", this.storeName,
				"|getAllImgAttmentList", "|threadId=");
		BlockingStorageTask task = new GetAllImgAttmentListTask(
				this, id);
		task.execute(this.dbThread);
		return (List) task.getResult();
	}
}
