/*
 * A handler on a caller-supplied looper that reloads the activity's messages when it receives
 * message 74.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.qqphonebook.ui.BaseConversationListActivity;

public class ReloadHandler extends Handler {
	final BaseConversationListActivity mActivity;

	public ReloadHandler(BaseConversationListActivity activity, Looper looper) {
		super(looper);
		mActivity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 74:
			BaseConversationListActivity.reloadMessages(mActivity);
			break;
		default:
			break;
		}
		// Every message, including 74, is also passed to Handler's default handling.
		super.handleMessage(msg);
	}
}
