/*
 * Handles a list the same way: the positive button runs LogManager.deleteList, toasts mgr_success
 * or mgr_fail, and calls the callback only on success.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.List;
import com.tencent.qqphonebook.R;

class RemoveListListener implements DialogInterface.OnClickListener {
	final LogManager manager;
	final int type;
	final List list;
	final ReportListener callback;

	RemoveListListener(LogManager manager, int type, List list, ReportListener callback) {
		this.manager = manager;
		this.type = type;
		this.list = list;
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON1) {
			boolean result = manager.deleteList(type, list);
			int id;
			if (result) {
				id = R.string.mgr_success;
			} else {
				id = R.string.mgr_fail;
			}
			ToastUtil.show(manager.context, id);
			// There is no null check here either, so confirmDeleteList needs a non-null callback.
			if (result) {
				callback.onResult(null);
			}
		}
	}
}
