/*
 * Click handler that opens the options dialog for the call log in the current row, passing the
 * view's handler.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.component.qqpimsecure.model.CallLogx;
import com.tencent.qqphonebook.component.qqpimsecure.view.CallView;

public class CallItemClickListener implements View.OnClickListener {

	final CallView view;

	public CallItemClickListener(CallView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		// Reads the row index from the list view's tag; a missing tag fails the Integer cast or
		// unboxing.
		int pos = ((Integer) view.listView.getTag()).intValue();
		CallLogx call = (CallLogx) view.dataList.get(pos);
		CallView.showLogOptionsDialog(view.getActivity(), call,
				view.handler);
	}

}
