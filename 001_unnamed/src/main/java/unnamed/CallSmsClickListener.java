/*
 * Click listener that reads the row index from the list view's tag, which must hold an Integer
 * within dataList. It hands that row's number to PhoneActions.sendSms.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.component.qqpimsecure.model.CallLogx;
import com.tencent.qqphonebook.component.qqpimsecure.view.CallView;

public class CallSmsClickListener implements View.OnClickListener {
	final CallView callView;

	public CallSmsClickListener(final CallView view) {
		callView = view;
	}

	@Override
	public void onClick(final View view) {
		int position = (Integer) callView.listView.getTag();
		final CallLogx callLog = (CallLogx) callView.dataList.get(position);
		final String num = callLog.phonenum;
		PhoneActions.sendSms(CallView.peekContext(callView), num);
	}
}
