/*
 * Confirm button that deletes the selected call rows. In mode 0 each row is one CallLogx;
 * otherwise each row is a CallLogxGroup whose items are all deleted. It then sends message 0 to
 * the handler and clears the selection.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import com.tencent.qqphonebook.component.qqpimsecure.model.CallLogx;
import com.tencent.qqphonebook.component.qqpimsecure.model.CallLogxGroup;
import com.tencent.qqphonebook.component.qqpimsecure.view.CallView;

import java.util.ArrayList;
import java.util.List;

public class SelectedCallsConfirmListener implements DialogInterface.OnClickListener {

	final CallView view;
	final List selectedPositions;
	final int position;
	final Handler handler;

	public SelectedCallsConfirmListener(CallView callView, List selectedPos,
			int pos, Handler handler) {
		view = callView;
		selectedPositions = selectedPos;
		position = pos;
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		List<CallLogx> selectedDataList = new ArrayList<CallLogx>();
		int count = view.adapter.getCount();
		// The mode decides how rows map to logs: one log per row, or every log of a group.
		if (CallView.peekMode(view) == 0) {
			for (Integer i : (List<Integer>) selectedPositions) {
				// Positions past the end are skipped; with count 5, positions 0 to 4 are kept and
				// 5 is dropped, so a shrunken list can't throw here.
				if (i <= (count - 1)) {
					selectedDataList.add((CallLogx) view.adapter.getItem(i));
				}
			}
		} else {
			for (Integer j : (List<Integer>) selectedPositions) {
				if (j <= (count - 1)) {
					CallLogxGroup group = (CallLogxGroup) view.adapter
							.getItem(j);
					selectedDataList.addAll(group.getItems());
				}
			}
		}
		// The list is built in full before deleteList runs, so the adapter is not read while logs
		// are being removed.
		CallView.peekLoader(view).deleteList(position, selectedDataList);
		// Signals the handler before clearing the selection, in this order.
		handler.sendEmptyMessage(0);
		CallView.invokeClearSelection(view);
	}

}
