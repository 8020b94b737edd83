package unnamed;

import com.tencent.qqphonebook.ui.BaseConversationListActivity;

/**
 * Posted by the conversation list a second after a change it was told of: reloads the list.
 */
public class DelayedRefreshTask implements Runnable {
	final BaseConversationListActivity mActivity;

	public DelayedRefreshTask(BaseConversationListActivity activity) {
		mActivity = activity;
	}

	@Override
	public void run() {
		mActivity.refreshData();
	}
}
