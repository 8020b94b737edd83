/*
 * Runs on the main looper and turns the import thread's message codes into UI: 0 opens a progress
 * dialog, 1 sets its percent from arg1, 2 dismisses it, and 3 shows the result toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import com.tencent.qqphonebook.R;

class LogHandler extends Handler {
	final LogManager manager;

	LogHandler(LogManager manager, Looper looper) {
		super(looper);
		this.manager = manager;
	}

	@Override
	public void handleMessage(Message msg) {
		String prefix = null;
		switch(msg.what) {
			case 0:
				Logger.error("LogManager", "MSGID_SHOW_LOADING_PROGRESS");
				String title = manager.context.getString(R.string.import_progress_title);
				String message = manager.context.getString(R.string.importing_data);
				DialogUtil.showProgressDialog(manager.context, title, message, -1, null, 0 );
				break;
			case 1:
				Logger.error("LogManager", "MSGID_SET_LOADING_PROGRESS");
				DialogUtil.setProgress(msg.arg1);
				return;
			case 2:
				Logger.error("LogManager", "MSGID_HIDE_LOADING_PROGRESS");
				DialogUtil.dismissDialog();
				break;
			case 3:
				Logger.error("LogManager", "MSGID_SHOW_IMPORT_RESULT_TOAST");
				int copied = msg.arg1;
				int secondArg = msg.arg2;
				boolean needs_workbench = ((Boolean) msg.obj).booleanValue();
				// Only a positive count shows a toast, built from need_to_import, the count and
				// need_to_import_2; 45 imported logs read as that prefix, then 45, then the
				// suffix.
				if(copied > 0) {
					if(copied == 0) {
						prefix = manager.context.getString(R.string.import_progress_title);
					}
					else {
						prefix = manager.context.getString(R.string.need_to_import);
					}
					String toastText = "";
					if(needs_workbench && copied <= 0) {
							toastText = manager.context.getString(R.string.need_to_workbench);
					}
					else {
						StringBuilder builder = new StringBuilder();
						String formatted = builder.append(prefix).append(copied).append(manager.context.getString(R.string.need_to_import_2)).toString();
						toastText = formatted;
					}

					ToastUtil.show(manager.context, toastText);
				}
			default:
				return;
		}
	}
}
