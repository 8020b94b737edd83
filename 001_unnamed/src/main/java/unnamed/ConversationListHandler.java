/*
 * A main-thread handler for the conversation list screen that turns integer message codes into UI
 * updates on the activity: applying loaded data, applying search results, reloading, toasts,
 * dismissing the progress dialog and refreshing. After its own switch it forwards every message to
 * the activity's handleMessage.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.BaseConversationListActivity;

public class ConversationListHandler extends Handler {
	final BaseConversationListActivity mActivity;

	public ConversationListHandler(final BaseConversationListActivity conversationListActivity) {
		mActivity = conversationListActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			mActivity.updateViewState();
			// The saved scroll position is restored before the loaded data is applied.
			if (mActivity.dataLoader.isRestoreNeeded() || mActivity.dataLoader.isPositionPending()) {
				mActivity.dataLoader.consumeState();
				mActivity.listView.setSelection(mActivity.dataLoader.getSelectionPosition());
			}
			BaseConversationListActivity.applyLoadedData(mActivity, mActivity.dataLoader.getResult());
			// A pending update moves the list to the top once, then clears the flag.
			if (mActivity.hasPendingUpdate) {
				mActivity.listView.setSelection(0);
				mActivity.hasPendingUpdate = false;
			}
			mActivity.updateViewState();
		}
			break;
		case 11:
			// Results are applied only while the adapter is still searching, but the search stats
			// are reported in either case.
			if (mActivity.adapter.isSearching()) {
				mActivity.adapter.setSearchResult(BaseConversationListActivity.getSearchList(mActivity));
				mActivity.updateViewState();
				if (mActivity.isSearching) {
					mActivity.listView.setSelection(0);
				}
			}
			BaseConversationListActivity.callReportSearchStats(mActivity);
			break;
		case 15:
			Logger.e("BaseConversationListActivity", "MsgDef.MSG_CONTACT_CACHE_RELOAD -------");
			mActivity.dataLoader.reload(true);
			break;
		case 21:
			mActivity.getWindow().clearFlags(
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			String message = "";
			// A positive arg1 is formatted into the first string; zero or less selects the second
			// string.
			if (msg.arg1 > 0) {
				message = mActivity.getString(2131166518, msg.arg1);
			} else {
				message = mActivity.getString(2131166519);
			}
			ToastUtils.showToastWithDuration(message, Toast.LENGTH_SHORT);
			BaseConversationListActivity.callPostDelayedRefresh(mActivity);
			break;
		case 28:
			if (mActivity.progressDialog != null) {
				mActivity.progressDialog.dismiss();
				mActivity.progressDialog = null;
			}
			break;
		case 29: {
			String text = (String) msg.obj;
			if (text != null) {
				ToastUtils.showToastWithDuration(text, msg.arg1);
			}
		}
			break;
		case 32:
			if (mActivity.dataLoader.isRestoreNeeded() && mActivity.footerTip != null) {
				mActivity.footerTip.setVisibility(View.VISIBLE);
			}
			break;
		case 36:
			Logger.e("BaseConversationListActivity", "MsgDef.MSG_REFLESH -------");
			// Drops any other queued message 36, so a burst of requests ends in one
			// notifyDataSetChanged.
			mActivity.uiHandler.removeMessages(36);
			mActivity.adapter.notifyDataSetChanged();
			break;
		case 42:
			mActivity.dataLoader.reload(true);
			break;
		case 73:
			// msg.obj must not be null here, or toString throws.
			BaseConversationListActivity.callStartSearch(mActivity, msg.obj.toString());
			break;
		case 74:
			BaseConversationListActivity.callEnsureRecordThread(mActivity);
			break;
		default:
			break;
		}
		// Runs for every message, both handled codes and unknown ones.
		mActivity.handleMessage(msg);
	}
}
