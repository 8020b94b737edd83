/*
 * Front end for one chat type over MessageStorageFacade and MessageStorageDispatcher. Asynchronous
 * requests keep the returned WeakCallbackHolder so the cancel methods can call callTarget on it
 * and drop it. Results come back through the MessageResultListener methods, which clear the stored
 * holder and post a tagged message to a LoaderHandler on MsgCacheHandler's looper; that handler
 * calls the DataLoaderListener. Message-list holders are kept per conversation Id in msgListTasks,
 * guarded by lock, and MsgListLoadTask reads and prunes the same map. The remaining methods are
 * synchronous pass-throughs to storage.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.tencent.qqphonebook.ui.msg.IdModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public class MsgDataLoader implements MessageResultListener
{
  /**
   * Guards msgListTasks here and in MsgListLoadTask.run.
   */
  final Object lock = new Object();

  private final String logTag = "DataLoader";
  protected WeakCallbackHolder digestTask;
  protected WeakCallbackHolder partListTask;
  protected WeakCallbackHolder partMapTask;
  Handler handler = null;
  /**
   * Maps IdModel.Id to WeakCallbackHolder. put replaces any earlier holder, so each Id has at most
   * one entry.
   */
  protected Map msgListTasks = new HashMap();

  protected MessageStorageFacade conversationDb;
  protected int chatType;
  DataLoaderListener listener;
  /**
   * Null except for chat types 1 and 16; MsgListLoadTask checks for null before using it.
   */
  MessageBatchWriter combiner;
  /**
   * These are the msg.what values matched by LoaderHandler cases 0 to 3.
   */
  private final int tagZero = 0;
  private final int tagOne = 1;
  private final int tagTwo = 2;
  private final int tagThree = 3;

  public MsgDataLoader(Context sync, int l, DataLoaderListener listener)
  {
    chatType = l;
    this.listener = listener;
    // The constructor flag is true only for type 16.
    if ((chatType == 1) || (chatType == 16))
      combiner = new MessageBatchWriter(chatType == 16 ? true : false);

    // Results are delivered on MsgCacheHandler's looper thread; this loader is passed both as the
    // owner and as the argument given to callbacks.
    handler = new LoaderHandler(this,this,MsgCacheHandler.getInstance().getLooper());  
    conversationDb = new MessageStorageFacade(mapChatType(chatType));
    conversationDb.setCallback(this);
  }
  
  /**
   * Converts the chat type for MessageStorageFacade: 6 gives 1, 16 gives 2, and any other value,
   * such as 1, gives 0.
   */
  private int mapChatType(int chatType){
    int ret = 0;
    switch(chatType){
    case 6:
      ret = 1;
      break;
    case 16:
      ret = 2;
      break;
    }
    return ret;
  }

  public int getChatType(){
    return chatType;
  }

  public void cancelAll()
  {
    Logger.d("DataLoader", "cancelAll()");
    cancelRequestConvDigest();
    cancelRequestConvPartList();
    cancelRequestConvPartMap();
    cancelAllRequestMsgsList();
  }

  public boolean requestConvDigest()
  {
    Logger.e("DataLoader", "requestConvDigest|mChatType = ", this.chatType);

    // Returns true when the dispatcher queued the work; the result comes back through onResult.
    digestTask = MessageStorageDispatcher.getInstance().queueConvDigest(conversationDb);
    return digestTask != null;
  }

  public void cancelRequestConvDigest()
  {
    Logger.e("DataLoader", "cancelRequestConvDigest|mChatType = ", this.chatType);

    if (digestTask != null){
      // Clearing the field after callTarget makes a second cancel a no-op.
      digestTask.callTarget();
      digestTask = null;
    }
  }

  public boolean requestConvPartList(Set keepThreadIds)
  {
    Logger.d("DataLoader", "requestConvPartList|mChatType = " + this.chatType);

    // A null or empty set queues nothing and leaves partListTask as it was.
    if ((keepThreadIds == null) || (keepThreadIds.size() == 0))
      return false;
    
    partListTask = MessageStorageDispatcher.getInstance().queueConvListBatch(conversationDb, keepThreadIds, true, true);
    return partListTask != null;
  }

  public void cancelRequestConvPartList()
  {
    Logger.d("DataLoader", "cancelRequestConvPartList|mChatType = " + this.chatType);

    if (partListTask != null){
      partListTask.callTarget();
      partListTask = null;
    }
  }
  
  public boolean requestMsgsList(IdModel.Id convId, int start, int offset, boolean reverse)
  {
    // Cancels any earlier request for this Id, so only the newest request per conversation stays
    // in msgListTasks.
    cancelRequestMsgsList(convId);

    // The logged "offset" is start + offset: start 20 with offset 10 prints 30.
    Logger.e("DataLoader", "requestMsgsList|start = " + start + ", offset = " + (start + offset) + ", threadId = " + convId.getId());
    WeakCallbackHolder lastHandler = null;
    // The lock is held across queueing and put, so a result checked under the same lock in
    // onResultListSecond cannot run before the holder is recorded.
    synchronized(lock){
      lastHandler = MessageStorageDispatcher.getInstance().queueMsgList(conversationDb, convId.getId(), start, offset, reverse);
      if (lastHandler != null){
        msgListTasks.put(convId, lastHandler);
        Logger.e("DataLoader", "requestMsgsList|put threadId = ", convId.getId(), ", task = ", lastHandler);
      }
    }

    return lastHandler != null;
  }

  public LinkedList syncRequestMsgsList(int selType,IdModel.Id convId, int start, int offset, boolean reverse)
  {
    Logger.e("DataLoader", "syncRequestMsgsList|start = " + start + ", offset = " + (start + offset)+ ", threadId = " + convId.getId());
    // Blocks the caller and returns the list directly; msgListTasks and the handler are not
    // involved.
    return MessageStorageDispatcher.getInstance().getMsgListSync(conversationDb, convId.getId(), start, offset, reverse);
  }

  public boolean cancelRequestMsgsList(IdModel.Id threadId)
  {
    Logger.d("DataLoader", "cancelRequestMsgsList|mChatType = " + chatType + ", threadId = " + threadId.getId());
    WeakCallbackHolder handler = null;
    boolean ret = false;
    synchronized(lock){
      // HashMap holds one value per key, so the second remove returns null. callTarget therefore
      // runs at most once, and ret is true only if a holder existed.
      while(true){
        handler = (WeakCallbackHolder)msgListTasks.remove(threadId);
        if (handler == null)
          break;
        handler.callTarget();
        ret = true;
        Logger.d("DataLoader", "cancelRequestMsgsList|threadId = " + threadId.getId() + " cancelled and removed !!");
      }
    }
    return ret;
  }

  public void cancelMultiRequestMsgsList(Set threadIds)
  {
    Logger.d("DataLoader", "cancelMultiRequestMsgsList");

    WeakCallbackHolder handler = null;
    synchronized(lock){
      // Ids with no pending holder are skipped.
      for (IdModel.Id id : (Set<IdModel.Id>)threadIds){
        handler = (WeakCallbackHolder)msgListTasks.remove(id);
        if (handler == null) continue;
        handler.callTarget();
        Logger.d("DataLoader", "cancelMultiRequestMsgsList|threadId = " + id.getId() + " cancelled and removed !!");
      }
    }
  }

  public void cancelAllRequestMsgsList()
  {
    Logger.d("DataLoader", "cancelAllRequestMsgsList()");
    synchronized(lock){
      // Every holder gets callTarget before the map is emptied.
      for (WeakCallbackHolder callback : (Collection<WeakCallbackHolder>)msgListTasks.values())
        callback.callTarget();
      msgListTasks.clear();
    }
  }

  @Override
  public void onResult(WeakCallbackHolder task,ArrayList arrayList) {
    Logger.d(logTag, "onConvDigestLoaded| mChatType = ", this.chatType);
    // A null task is ignored. Otherwise digestTask is cleared and the list is posted with tag 0.
    if (task == null) return;
    digestTask = null;
    Message m = handler.obtainMessage(this.tagZero, 0,0,arrayList);
    handler.sendMessage(m);
  }

  @Override
  public void onResultList(WeakCallbackHolder task,LinkedList linkedList,int start,int limit) {
    if (task == null) return;
    Logger.d(logTag, "onConversationListLoaded| mChatType = ", this.chatType ," task:",task.toString());
    // Clears the stored holder and posts the list with tag 1.
    partListTask = null;
    Message m = handler.obtainMessage(this.tagOne, 0,0,linkedList);
    handler.sendMessage(m);
  }

  @Override
  public void onResultListSecond(WeakCallbackHolder task, LinkedList msgs, int start, int offset)
  {
    Logger.e("DataLoader", "onMsgListLoaded|start = " + start+ ", offset = " + offset, ", handler = " + task);
    if (task == null) return;
    Logger.e("DataLoader", "onMsgListLoaded|handler.isCancel() = ", task.isTargetReady());
    // The check runs only when the first message has a thread Id. Null or empty lists skip it and
    // rely on the identity match in MsgListLoadTask.
    if ((msgs != null) && (msgs.size() > 0)){
      MessageItem msg = (MessageItem)msgs.get(0);
      IdModel.Id convId = msg.getThreadId();
      if (null != convId){
                Logger.e("DataLoader", "onMsgListLoaded|convId = ", convId.getId());
        synchronized(lock){
          // A missing key means the request was cancelled, so the result is dropped here.
          if (!msgListTasks.containsKey(convId)){
            Logger.e("DataLoader", "onMsgListLoaded|already removed, convId = ", convId.getId());
            return;
          }
        }
      }
    }
   
    // The fields are set before queueing because run reads them on the executor's thread.
    MsgListLoadTask asyncTaskLoadMsgList = new MsgListLoadTask(this);
    asyncTaskLoadMsgList.task = task;
    asyncTaskLoadMsgList.msgs = msgs;
    asyncTaskLoadMsgList.start = start;
    asyncTaskLoadMsgList.offset = offset;
    LogicExecutor.getExecutor().onChanged(asyncTaskLoadMsgList);
  }

  @Override
  public void onResultPage(WeakCallbackHolder task, ArrayList digests, int digestSize, int totalCount) {
  }
  
  
  //sync functions 
  public BackgroundQuery getConversationById(IdModel.Id id){
    // Synchronous lookup of one conversation by its numeric id.
    return MessageStorageDispatcher.getInstance().getConversation(conversationDb,id.getId());
  }

  public LinkedList getMsgList(Set threadIds){
    // Null or empty input returns null without querying.
    if (threadIds == null || threadIds.size() <= 0){
      return null;
    }
    return MessageStorageDispatcher.getInstance().getConversations(conversationDb, threadIds);
  }
  public boolean deleteConversation(IdModel.Id threadId,boolean sync,AtomicReference ret){
    // Wraps the single Id in a set; true when the dispatcher reports at least one deletion.
    Set set = new HashSet();
    set.add(threadId);
    int count = MessageStorageDispatcher.getInstance().deleteConversation(conversationDb, set, sync, ret);
    return count > 0;
  }

  public int deleteConversations(Set threadIds,boolean sync,AtomicReference ret){
    return MessageStorageDispatcher.getInstance().deleteConversation(conversationDb, threadIds, sync, ret);
  }
  public BackgroundQuery getConversationByKey(String key){
    return MessageStorageDispatcher.getInstance().getConversationByRecipients(conversationDb, key);
  }
  
  public BackgroundQuery getOrCreateConversation (List recipients,String subject){
    // A threadId of 0 or less returns null. If no stored conversation is found, a
    // ConversationMsgList is built here with a channel Id for type 16, otherwise a contact Id,
    // plus the subject and the current time.
    long threadId = MessageStorageDispatcher.getInstance().getOrCreateThreadIdForList(conversationDb, recipients);
    ConversationMsgList conv = null;
    if(threadId > 0){
      conv = (ConversationMsgList)MessageStorageDispatcher.getInstance().getConversation(conversationDb, threadId);
      if(conv == null){
        conv = new ConversationMsgList(AppContext.context,chatType);
        if (chatType == 16)
          conv.setThreadId(IdModel.Id.forChannel(threadId)); 
        else
          conv.setThreadId(IdModel.Id.forContact(threadId)); 
        conv.setSubject(subject);
        conv.setDate(System.currentTimeMillis());
      }
    }
    return conv; 
  }
  public BackgroundQuery findConversation(String address,int isRead,int archived){
    return MessageStorageDispatcher.getInstance().getConversationForRecipients(conversationDb, address, isRead, archived);
  }
  public boolean hasMessages(IdModel.Id threadId){
    // The result is true when markRead returns a positive count.
    long count = conversationDb.markRead(threadId.getId(), null);
    return count > 0;
  }
  public int getMsgCount(){
    return conversationDb.markAllReadDefault();
  }
  
  public int getConversationCount(){
    // The two flags differ from getDraftCount's (false, true); the count comes straight from
    // markAllRead.
    return conversationDb.markAllRead(true, false);
  }
  public int getDraftCount(){
    return conversationDb.markAllRead(false, true);
  }
  
  public MessageItem getLastMessage(IdModel.Id id){
    return MessageStorageDispatcher.getInstance().getMsgByUniId(conversationDb, id.getId());
  }
  public boolean setDraft(IdModel.Id threadId,String message){
    return MessageStorageDispatcher.getInstance().deleteMsgExists(conversationDb, threadId, message);
  }
  
  public int countConversations(Set allThreads,String limit){
    return conversationDb.batchDeleteMsg(allThreads, limit);
  }
  public int countConversationsSince(long threads,boolean z,Set allThreads,String limit){
    return conversationDb.deleteMsgsExcluding(threads, z, allThreads, limit);
  }
  public int countMessagesIn(IdModel.Id convId,Set msgBackup){
    return MessageStorageDispatcher.getInstance().markReadByThread(conversationDb, convId.getId(),msgBackup);
  }
  public boolean updateConvTitle(IdModel.Id convId,String subject){
    // True when saveDraft returns a positive value.
    return MessageStorageDispatcher.getInstance().saveDraft(conversationDb, convId, subject) > 0;
  }
  
  public void removeConversation(IdModel.Id convId){
    MessageStorageDispatcher.getInstance().deleteDraft(conversationDb, convId);
  }
  
  public boolean requestConvPartMap(Set keepThreadIds)
  {
    Logger.d("DataLoader", "requestConvPartMap|mChatType = " + this.chatType);

    if ((keepThreadIds == null) || (keepThreadIds.size() == 0))
      return false;
    
    // Unlike the list request, this is queued on conversationDb directly rather than through the
    // dispatcher. A null or empty set returns false before this.
    partMapTask = conversationDb.getConvMapBatchAsync(keepThreadIds, true, true);
    return partMapTask != null;
  }

  public void cancelRequestConvPartMap(){
    Logger.d("DataLoader", "cancelRequestConvPartMap|mChatType = " + this.chatType);

    if (partMapTask != null){
      partMapTask.callTarget();
      partMapTask = null;
    }
  }
  @Override
  public void onResultMap(WeakCallbackHolder task, HashMap map,int start, int offset) {
    if (task == null) return;
    Logger.d(logTag, "onConversationMapLoaded| chattype = ", this.chatType ," task:",task.toString());
    // Clears the stored holder and posts the map with tag 3.
    partMapTask = null;
    Message m = handler.obtainMessage(this.tagThree, 0,0,map);
    handler.sendMessage(m);
  }
}
