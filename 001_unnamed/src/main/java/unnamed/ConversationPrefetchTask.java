/*
 * Runnable that clears the messages of the SystemMsgDao singleton on whichever thread runs it.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.ConversationBatchActivity;

public class ConversationPrefetchTask implements Runnable{

	final ConversationBatchActivity activity;
	
	public ConversationPrefetchTask(ConversationBatchActivity activity) {
		this.activity=activity;
	}
	@Override
	public void run() {
		SystemMsgDao.getInstance().clearMessages();
	}

}
