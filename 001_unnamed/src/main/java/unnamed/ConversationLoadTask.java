/*
 * Runnable that asks the engine to read from the activity's background store in the given mode,
 * and passes the result and the hint to onLoadResult only when the read returns true.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.TabConversationListActivity;

import java.util.concurrent.atomic.AtomicLong;

public class ConversationLoadTask implements Runnable {
	final TabConversationListActivity activity;
	final int mode;

	public ConversationLoadTask(TabConversationListActivity activity, int mode) {
	     this.activity = activity;
	     this.mode = mode;
	}

	@Override
	public void run() {
	    BackgroundStore bg = this.activity.getBackgroundStore();
	    if (bg != null) {
	        // Works as an out-parameter that readItemAt fills; when the store is null, nothing at
	        // all is read.
	        AtomicLong hint = new AtomicLong();
	        boolean isempty = MicroMsgEngine.getInstance().readItemAt(bg, hint, this.mode);
	        if (isempty) TabConversationListActivity.onLoadResult(this.activity, isempty, hint.get());
	    }
	}
}
