/*
 * Runs the clear-all chosen in LogManager.confirmClearType. On the positive button it empties the
 * SMS store (type 0) or the call log store (type 1), then toasts the outcome.
 */
package unnamed;

import android.content.DialogInterface;
import com.tencent.qqphonebook.R;

class ClearTypeListener implements DialogInterface.OnClickListener {
	final int type;
	final LogManager manager;
	final ReportListener callback;

	ClearTypeListener(LogManager manager, int type, ReportListener callback) {
		this.manager = manager;
		this.type = type;
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		int count;
		int resId;
		boolean success = false;
		if (which == DialogInterface.BUTTON1) {
			count = 0;
			// The count is read before clearing so the toast can tell a real clear from an already
			// empty store; any other type leaves success false and shows nothing.
			switch (type) {
				case 0:
					count = manager.smsDao.getSmsNum();
					success = manager.smsDao.clearAll();
					break;
				case 1:
					count = manager.callLogDao.count();
					success = manager.callLogDao.deleteAll();
					break;
			}
			if (success) {
				if (count > 0) {
					resId = R.string.mgr_success;
				} else {
					resId = R.string.mgr_empty;
				}
				ToastUtil.show(manager.context, resId);
				if (callback != null) {
					callback.onResult(null);
				}
			}
		}
	}
}
