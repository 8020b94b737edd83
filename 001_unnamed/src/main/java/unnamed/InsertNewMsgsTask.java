/*
 * Inserts batches of new messages into their conversations as a queued task. For each thread-id
 * key of the grouped map, it looks up the conversation through the manager and inserts that
 * thread's message list. It asks the manager to publish an update only when at least one message
 * went in.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.IdModel.Id;

import java.util.List;
import java.util.Map;
import java.util.Set;

class InsertNewMsgsTask extends BaseItem {
	final MsgConvManagerImpl manager;
	final Map groupedMsgs;

	InsertNewMsgsTask(MsgConvManagerImpl manager, Map groupedMsgs) {
		this.manager = manager;
		this.groupedMsgs = groupedMsgs;
	}

	@Override
	public void run() {
		Logger.e("MsgConvManagerImpl", "doInsertNewMsgsInner|run() begin ...");

		for (Map.Entry entry : (Set<Map.Entry>)this.groupedMsgs.entrySet()) {

			Id threadId = (Id)entry.getKey();
			List msgList = (List)entry.getValue();
			Logger.e("MsgConvManagerImpl", "doInsertNewMsgsInner|threadId = ", threadId.getId(), ", msgs.size() = ", msgList.size());
			// Passing true lets getConversationById fall back to the data loader when no cache
			// holds the thread.
			BackgroundQuery conv = this.manager.getConversationById(threadId, true);
			if ((conv != null) && (conv.insertMessages(false, msgList) > 0)) {
				this.manager.updateConversation(conv);
			}
		}
		Logger.e("MsgConvManagerImpl", "doInsertNewMsgsInner|run() ending.");
	}

	@Override
	public String getTitle() {
		return "doInsertNewMsgsInner";
	}
}
