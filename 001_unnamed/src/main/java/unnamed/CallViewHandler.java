/*
 * Handler driving CallView updates on the thread that created it, since the no-argument Handler
 * constructor binds to that thread's Looper. Message 0 calls invokeRefreshInfoBar and starts
 * CallDataLoadThread. Message 2 refreshes filter counts, shows or hides the empty-list message,
 * reloads the adapter and then posts message 1. Message 1 resets the unread count in mode 0 and
 * dismisses the dialog. Message 3 passes arg1 and the call log to invokeApplyInterrupt.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqphonebook.component.qqpimsecure.model.CallLogx;
import com.tencent.qqphonebook.component.qqpimsecure.ui.activity.InterruptCenterActivity;
import com.tencent.qqphonebook.component.qqpimsecure.view.CallView;
import com.tencent.qqphonebook.R;

public class CallViewHandler extends Handler {

	final CallView callView;

	public CallViewHandler(final CallView view) {
		super();
		callView = view;
	}

	public void handleMessage(final Message message) {
		switch (message.what) {

		case 0:
			CallView.invokeRefreshInfoBar(callView);
			new CallDataLoadThread(this, "CallView-loadData")
					.start();
			return;

		case 1:
			// In mode 0 the context must be an InterruptCenterActivity, or this cast throws; the
			// same holds in case 2.
			if (CallView.peekMode(callView) == 0) {
				CallView.peekDataSource(callView).setUnreadCallLogsCount(0);
				((InterruptCenterActivity) CallView.peekContext(callView))
						.refreshFilterCounts();
			}
			DialogUtil.dismissDialog();
			return;

		case 2:
			if (CallView.peekMode(callView) == 0) {
				((InterruptCenterActivity) CallView.peekContext(callView))
						.refreshFilterCounts();
				if (callView.dataList.size() > 0) {
					callView.hideMessage();
				} else {
					callView.showMessage(R.string.aresengine_nocalllog);
				}
			}
			// The adapter is reloaded before message 1 is posted, so the dialog is dismissed only
			// after the list is rebuilt.
			callView.reloadAdapter();
			callView.handler.sendEmptyMessage(1);
			return;

		case 3:
			final int markType = message.arg1;
			final CallLogx callLog = (CallLogx) message.obj;
			Logger.debugParts("CallView", "MSG_MARK|markType = ", markType, ", phoneNum = ",
					callLog.phonenum);
			CallView.invokeApplyInterrupt(callView, markType, callLog);
			return;

		default:
			break;
		}
	}

}
