/*
 * A handler on a caller-supplied looper that runs the search for the keyword in message 73, fills
 * the activity's shared search list, and asks the UI handler to show the results.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.qqphonebook.ui.BaseConversationListActivity;

import java.util.List;

public class SearchMessageHandler extends Handler {
	final BaseConversationListActivity mActivity;

	public SearchMessageHandler(BaseConversationListActivity activity,
			Looper looper) {
		super(looper);
		mActivity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 73:
			try {
				String k = msg.obj.toString();
				List<BackgroundQuery> result = mActivity.getSearchResults(k);
				// The search list is created on first use and then reused, with its items replaced
				// on every search.
				if (BaseConversationListActivity.getSearchList(mActivity) == null) {
					BaseConversationListActivity.setSearchList(mActivity, new FilterableMessageList());
				}
				BaseConversationListActivity.getSearchList(mActivity).setItems(result);
				BaseConversationListActivity.getSearchList(mActivity).filter(k);
				// Removing any queued message 11 before sending one leaves exactly one result
				// update pending.
				mActivity.uiHandler.removeMessages(11);
				mActivity.uiHandler.sendEmptyMessage(11);
			} catch (Exception e) {
				Logger.e("search", e);
			}
			break;

		default:
			break;
		}
		super.handleMessage(msg);
	}
}
