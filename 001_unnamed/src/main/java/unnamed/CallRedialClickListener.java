/*
 * Click listener that takes the row index from the list view's tag. It calls the loader's
 * addNumber with the same arguments as case 9 of CallLogItemClickListener: SmsLogEntry code 13 and
 * third argument 0.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.component.qqpimsecure.model.CallLogx;
import com.tencent.qqphonebook.component.qqpimsecure.view.CallView;

public class CallRedialClickListener implements View.OnClickListener {

	final CallView callView;

	public CallRedialClickListener(final CallView view) {
		callView = view;
	}

	@Override
	public void onClick(final View view) {
		int position = (Integer) callView.listView.getTag();
		final CallLogx callLog = (CallLogx) callView.dataList.get(position);
		final SmsLogEntry smsLog = new SmsLogEntry(callLog.phonenum, true, 13);
		CallView.peekLoader(callView).addNumber(callLog.name, callLog.phonenum, 0, smsLog, CallView.peekRefresher(callView), true);
	}

}
