/*
 * Click listener that reads the current row index from the list view's tag, looks up that call log
 * in dataList and passes its number to BlacklistUtils.addNumber.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.component.qqpimsecure.model.CallLogx;
import com.tencent.qqphonebook.component.qqpimsecure.view.CallView;

public class CallBlockClickListener implements View.OnClickListener {

	final CallView callView;

	public CallBlockClickListener(final CallView view) {
		callView = view;
	}

	@Override
	public void onClick(final View view) {
		int position = (Integer) callView.listView.getTag();
		final CallLogx callLog = (CallLogx) callView.dataList.get(position);
		BlacklistUtils.addNumber(callLog.phonenum);
	}

}
