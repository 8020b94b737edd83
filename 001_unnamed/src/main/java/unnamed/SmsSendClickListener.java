/*
 * Click handler that calls PhoneActions.sendSms with the host context and the address of the SMS
 * in the current row.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.component.qqpimsecure.model.SmsLog;
import com.tencent.qqphonebook.component.qqpimsecure.view.MessageView;

public class SmsSendClickListener implements View.OnClickListener {

	final MessageView view;

	public SmsSendClickListener(MessageView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		// The row index comes from the list view's tag, so it must be set before the click.
		int pos = ((Integer) view.listView.getTag()).intValue();
		SmsLog log = (SmsLog) view.dataList.get(pos);
		PhoneActions.sendSms(MessageView.getHostContext(view), log.getAddress());
	}

}
