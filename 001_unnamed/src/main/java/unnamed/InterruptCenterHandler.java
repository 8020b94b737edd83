/*
 * Message handler for the interrupt center. It always refreshes the filter counts first. For what
 * 0 it then refreshes the current view if that view is a MessageView, and for what 1 if it is a
 * CallView. Otherwise it refreshes the counts a second time.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqphonebook.component.qqpimsecure.ui.activity.InterruptCenterActivity;
import com.tencent.qqphonebook.component.qqpimsecure.view.CallView;
import com.tencent.qqphonebook.component.qqpimsecure.view.MessageView;

/**
 * 拦截中心的消息处理
 */
public class InterruptCenterHandler extends Handler {

	final InterruptCenterActivity activity;

	public InterruptCenterHandler(InterruptCenterActivity a) {
		activity = a;
	}

	public void handleMessage(Message msg) {
		activity.refreshFilterCounts();
		// Message codes other than 0 and 1 get only the initial count refresh.
		switch (msg.what) {
		case 0:
			if (activity.getCurrentView() instanceof MessageView) {
				activity.getCurrentView().refresh();
			}else{
			activity.refreshFilterCounts();}
			break;

		case 1:
			if (activity.getCurrentView() instanceof CallView) {
				activity.getCurrentView().refresh();
			}
			else{activity.refreshFilterCounts();}
			break;

		default:
			break;
		}
	}
}
