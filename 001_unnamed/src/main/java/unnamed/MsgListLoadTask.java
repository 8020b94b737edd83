/*
 * Work item that finishes a message-list load after MsgDataLoader.onResultListSecond queues it.
 * Under loader.lock it scans msgListTasks, removing entries whose holder reports isTargetReady,
 * and removes the entry holding this very task object, taking its Id. Only on such a match does it
 * give msgs to the combiner, if there is one, and post what 2 to loader.handler, with start and
 * offset as arg1 and arg2 and {msgs, Id} as obj. Otherwise the result is dropped. The caller sets
 * the public fields before run.
 */
package unnamed;

import android.os.Message;

import com.tencent.qqphonebook.ui.msg.IdModel;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

class MsgListLoadTask extends BaseItem
{
  public WeakCallbackHolder task;
  public LinkedList msgs;
  public int start;
  public int offset;
  final MsgDataLoader loader;

  MsgListLoadTask(MsgDataLoader loader)
  {
    this.loader = loader;
  }

  @Override
  public String getTitle()
  {
    return "AsyncTaskLoadMsgList";
  }

  @Override
  public void run()
  {
    Logger.e("DataLoader", "AsyncTaskLoadMsgList|run(), mTaskHandler = ", task ,", mStart = ", start, 
      ", mOffset = ", offset);

    IdModel.Id threadId = null;
    boolean found = false;
    synchronized (loader.lock)
    {
    	Map<IdModel.Id, WeakCallbackHolder> tasks = loader.msgListTasks;
      for(Iterator it = tasks.entrySet().iterator();it.hasNext();){
    	  Map.Entry entry = (Map.Entry)it.next();
        Logger.e("DataLoader", "j.getKey() = ", ((IdModel.Id)entry.getKey()).getId(), ", j.getValue() = ", entry.getValue(), "isCancel() = ", ((WeakCallbackHolder)entry.getValue()).isTargetReady());
        // This check runs before the identity test, so a task whose holder reports isTargetReady
        // is removed and never matched.
        if (((WeakCallbackHolder)entry.getValue()).isTargetReady()){
          it.remove();
          Logger.w("DataLoader", "AsyncTaskLoadMsgList|remove cancelled task !! _id = ", Long.valueOf((((IdModel.Id)entry.getKey()).getId())));
          continue;
        }
        // The comparison is by identity: after a newer request for the same Id replaces the entry,
        // an older result finds no match.
        if (entry.getValue() == task){
          threadId = (IdModel.Id)entry.getKey();
          it.remove();
          found = true;
          break;
        }
      }
    }

    if (found){
      Logger.e("DataLoader", "AsyncTaskLoadMsgList|found!! threadId = " + threadId.getId());
      // msgs are written to the combiner before LoaderHandler sees them.
      if ((loader.combiner != null) && (msgs != null)){
        Logger.d("DataLoader", "combineMsgList");
        loader.combiner.writeMessages(msgs);
      }
      Object s[] = new Object[2];
      s[0] = msgs;
      s[1] = threadId;
      
      Message m = loader.handler.obtainMessage(2, start, offset, s);
      loader.handler.sendMessage(m);
    }else{
      Logger.w("DataLoader", "onMsgListLoaded| not found TaskHandler !!chattype = ", loader.chatType);
    }
  }
}
