/*
 * After a report result, zeroes the unread and short-call counts and sends message 0 to the view's
 * handler. It then refreshes the host's filter counts and clears the selection.
 */
package unnamed;

import com.tencent.qqphonebook.component.qqpimsecure.ui.activity.InterruptCenterActivity;
import com.tencent.qqphonebook.component.qqpimsecure.view.CallView;

public class CallViewActionCallback implements ReportListener {

	final CallView view;

	public CallViewActionCallback(CallView view) {
		this.view = view;
	}

	@Override
	public void onResult(Object result) {
		CallView.peekDataSource(view).setUnreadCallLogsCount(0);
		CallView.peekDataSource(view).setShortCall(0);
		view.handler.sendEmptyMessage(0);
		((InterruptCenterActivity) CallView.peekContext(view))
				.refreshFilterCounts();
		CallView.invokeClearSelection(view);
	}

}
