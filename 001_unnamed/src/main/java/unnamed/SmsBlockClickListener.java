/*
 * Click handler that saves the SMS in the current row through the remote proxy and shows a toast
 * for the outcome.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.component.qqpimsecure.model.SmsLog;
import com.tencent.qqphonebook.component.qqpimsecure.view.MessageView;

public class SmsBlockClickListener implements View.OnClickListener {

	final MessageView view;

	public SmsBlockClickListener(MessageView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		int pos = ((Integer) view.listView.getTag()).intValue();
		SmsLog log = (SmsLog) view.dataList.get(pos);
		int value;
		// Without a proxy, value stays 0 and the same toast as a zero result is shown.
		if (AppBootstrap.remoteProxy != null) {
			value = AppBootstrap.remoteProxy.saveSms(log, true);
		} else {
			value = 0;
		}
		// Only 0 gets the first message; any other return value, for example 1 or -1, gets the
		// second.
		switch (value) {
		case 0:
            ToastUtil.show(MessageView.getHostContext(view), MessageView.getHostContext(view).getResources().getString(2131165656));
            break;
		default:
			ToastUtil.show(MessageView.getHostContext(view), MessageView.getHostContext(view).getResources().getString(2131165657));
			break;
		}
	}

}
