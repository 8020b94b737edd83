/*
 * Click handler that passes the sender address of the SMS in the current row to
 * BlacklistUtils.addNumber.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.component.qqpimsecure.model.SmsLog;
import com.tencent.qqphonebook.component.qqpimsecure.view.MessageView;

public class SmsDialClickListener implements View.OnClickListener {

	final MessageView view;

	public SmsDialClickListener(MessageView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		// Reads the row index from the list view's tag, not from the clicked view.
		int pos = ((Integer) view.listView.getTag()).intValue();
		SmsLog log = (SmsLog) view.dataList.get(pos);
		BlacklistUtils.addNumber(log.getAddress());
	}

}
