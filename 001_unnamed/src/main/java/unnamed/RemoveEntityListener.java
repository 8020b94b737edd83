/*
 * On the positive button, deletes one log entity through LogManager.deleteEntity and toasts
 * success or failure. The callback is called only after a successful delete.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.tmsecure.module.aresengine.TelephonyEntity;
import com.tencent.qqphonebook.R;

class RemoveEntityListener implements DialogInterface.OnClickListener {
	final LogManager manager;
	final int type;
	final TelephonyEntity entity;
	final ReportListener callback;

	RemoveEntityListener(LogManager manager, int type, TelephonyEntity entity, ReportListener callback) {
		this.manager = manager;
		this.type = type;
		this.entity = entity;
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON1) {
			boolean result = manager.deleteEntity(type, entity);
			int id;
			if (result) {
				id = R.string.mgr_success;
			} else {
				id = R.string.mgr_fail;
			}
			ToastUtil.show(manager.context, id);
			// callback is used without a null check, so callers of confirmDeleteEntity must pass
			// one.
			if (result) {
				callback.onResult(null);
			}
		}
	}
}
