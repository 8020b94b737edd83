/*
 * Ignores the result object and posts message 0 to the view's handler, which CallViewHandler
 * answers by calling invokeRefreshInfoBar and starting CallDataLoadThread.
 */
package unnamed;

import com.tencent.qqphonebook.component.qqpimsecure.view.CallView;

public class CallViewCallback implements ReportListener {

	final CallView callView;

	public CallViewCallback(final CallView view) {
		callView = view;
	}

	@Override
	public void onResult(final Object obj) {
		callView.handler.sendEmptyMessage(0);
	}

}
