/*
 * Counts SIM contacts in the background while a cancelable progress dialog is shown. If the count
 * is nonzero and the dialog was not cancelled, it then opens a non-cancelable sync progress dialog
 * and starts a SimContactImportTask for the same SIM index. The controller is shared state: the
 * constructor sets finished to true, CountCancelListener clears it on cancel, and total receives
 * the count. With more than one SIM, both SIM 0 and SIM 1 are counted whatever the index;
 * otherwise only the given index is queried.
 */
package unnamed;

import android.database.Cursor;
import android.os.AsyncTask;
import com.tencent.qqphonebook.R;

class ContactCountTask extends AsyncTask<Object, Integer, Integer> {

	final ProgressTaskController controller;
	
	public ContactCountTask(ProgressTaskController controller, int index) {
		super();
		this.controller = controller;
		this.index = index;
		// Marks the run as live; if the user cancels the first dialog, CountCancelListener sets
		// this false and onCountResult skips the import.
		controller.finished = true;
	}

	private int index = -1;

	/*
	 * (non-Javadoc)
	 *
	 * @see android.os.AsyncTask#onPreExecute()
	 */
	@Override
	protected void onPreExecute() {
		// 显示读取联系人数据对话框
		DialogUtil.showProgressDialog(controller.context, controller.context.getResources().getString(
				R.string.main_merge_simlink),
				controller.context.getResources().getString(R.string.main_read_sim_contact_please_wait), true,
				new CountCancelListener(this));
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.os.AsyncTask#doInBackground(Params[])
	 */
	@Override
	protected Integer doInBackground(Object... params) {
		return countContacts(params);
	}

	protected Integer countContacts(Object... params) {
		controller.total = 0;

		// 如果有两个SIM卡,则查询所有SIM卡的(包括用户没有选择要显示的SIM卡)
		if (DualSimManager.getInstance().getSimCount() > 1) {

			Cursor firstCursor = null;
			Cursor limitedCursor = null;

			try {
				// 查询出SIM卡0中的联系人数目
				firstCursor = ContactEngine.getInstance().querySimContacts(0);
				// A null or empty cursor leaves total unchanged, so a SIM with no contacts adds
				// zero.
				if ((firstCursor != null) && firstCursor.moveToFirst()) {
					controller.total = firstCursor.getCount();
				}

				// 查询出SIM卡1中的联系人数目
				limitedCursor = ContactEngine.getInstance().querySimContacts(1);
				if ((limitedCursor != null) && limitedCursor.moveToFirst()) {
					// 现在total保存的是所有的SIM卡中联系人的数目
					controller.total += limitedCursor.getCount();
				}
			} finally {
				if (firstCursor != null) {
					firstCursor.close();
				}
				if (limitedCursor != null) {
					limitedCursor.close();
				}
			}
		} else {
			Cursor limitedcursor = null;

			try {
				limitedcursor = ContactEngine.getInstance().querySimContacts(index);
				if ((limitedcursor != null) && limitedcursor.moveToFirst()) {
					controller.total = limitedcursor.getCount();
				}
			} finally {
				if (limitedcursor != null) {
					limitedcursor.close();
				}
			}
		}

		return controller.total;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
	 */
	@Override
	protected void onPostExecute(Integer result) {
		onCountResult(result);
	}

	protected void onCountResult(Integer result) {
		// 取消对话框
		controller.closeDialog();

		// False after the user cancels the count dialog; in that case neither the import nor the
		// error dialog follows.
		if (controller.finished) {
			// A null or zero count, for example when both SIM cursors are empty, shows a
			// read-failed message instead of importing.
			if ((result != null) && (result != 0)) {
				// 需要显示的进度条对话框
				controller.progressDialog = new SyncProgressDialogHolder(controller.context);
				if (controller.progress != 0) {
					controller.progressDialog.setTitle(controller.context.getString(controller.progress));
				}
				controller.progressDialog.setCancelable(false);
				controller.progressDialog.setButton(controller.cancelListener);
				controller.progressDialog.show();
				// 更新显示的值
				controller.updateProgress(0);

				// 开始查询
				new SimContactImportTask(controller, index).execute(new Object());
			} else {
				DialogUtil.showMessageDialog(controller.context, R.string.common_tip_error,
						R.string.common_sim_read_failed, R.string.common_dialog_cancel, null);
			}
		}
	}
}
