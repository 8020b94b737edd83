/*
 * Click handler that asks the call view's loader to confirm deleting the call log shown in the
 * current row, then refresh the list.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.component.qqpimsecure.model.CallLogx;
import com.tencent.qqphonebook.component.qqpimsecure.view.CallView;

public class CallItemActionListener implements View.OnClickListener {

	final CallView view;

	public CallItemActionListener(CallView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		// The row index comes from the list view's tag, not from the clicked view v, so the tag
		// must hold the current Integer position.
		CallLogx call = (CallLogx) view.dataList.get((Integer) view.listView
				.getTag());
		(CallView.peekLoader(view)).confirmDeleteEntity(1, call,
				CallView.peekRefresher(view));
	}

}
