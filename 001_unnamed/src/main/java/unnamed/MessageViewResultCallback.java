/*
 * Report callback that sends message 0 to the message view's handler4 when a result arrives.
 */
package unnamed;

import com.tencent.qqphonebook.component.qqpimsecure.view.MessageView;

public class MessageViewResultCallback implements ReportListener{

	final MessageView view;

	public MessageViewResultCallback(MessageView view) {
		this.view=view;
	}

	@Override
	public void onResult(Object result) {
		view.handler4.sendEmptyMessage(0);
	}
}
