/*
 * Drives message-view updates. Message 0 refreshes the info bar and loads on a background thread,
 * and message 1 refreshes counts and may close the progress dialog. Message 2 rebinds the list and
 * then sends message 1 to handler4. Other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqphonebook.component.qqpimsecure.ui.activity.InterruptCenterActivity;
import com.tencent.qqphonebook.component.qqpimsecure.view.MessageView;

public class MessageHandler extends Handler {

	final MessageView view;

	public MessageHandler(MessageView view) {
		this.view = view;
	}

	public void handleMessage(Message message) {
		switch (message.what) {
		default:
			return;
		case 0: // '\0'
			MessageView.refreshInfoBar(view);
			(new MessageLoaderThread(this, "MessageView")).start();
			return;
		case 1: // '\001'
			// Filter counts are refreshed only in mode 0 with unread messages; for example, mode 0
			// with 0 unread skips it.
			if (MessageView.getMode(view) == 0
					&& MessageView.getRepository(view).getUnReadCount() > 0) {
				((InterruptCenterActivity) MessageView.getHostContext(view))
						.refreshFilterCounts();
			}
			// The dialog is dismissed only when the flag is already true, so the first pass after
			// it is set false keeps the dialog open. The flag is then reset to true.
			if (MessageView.isNeedRefresh(view)) {
				DialogUtil.dismissDialog();
			}
			MessageView.setNeedRefresh(view, true);
			return;
		case 2: // '\002'
			// The empty message is handled only in mode 0; other modes just rebind.
			if (MessageView.getMode(view) == 0) {
				if (view.dataList.size() > 0) {
					view.hideMessage();
				} else {
					view.showMessage(2131165651);
				}
			}
			view.updateAdapter();
			// Sends message 1 after the adapter update, so the count and dialog handling see the
			// rebound list.
			view.handler4.sendEmptyMessage(1);
			break;
		}
	}
}
