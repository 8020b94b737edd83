/*
 * Dialog click handler that calls editContactById with the message item's context and the task's
 * current size value, then dismisses the dialog. Choice 0 passes true as the third argument and
 * choice 1 passes false.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.views.QHLayout.ListItemMsg;

public class ExchangeDialogListener implements android.content.DialogInterface.OnClickListener {
	final ListItemMsg item;
	final DownloadTask task;

	public ExchangeDialogListener(ListItemMsg item, DownloadTask task) {
		this.item = item;
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Any other choice skips the edit call but still dismisses the dialog.
		if (which == 0) {
			PhoneFormatter.editContactById(ListItemMsg.getMsgContext(item), task.getCurrentSize(), true, false);
		} else if (which == 1) {
			PhoneFormatter.editContactById(ListItemMsg.getMsgContext(item), task.getCurrentSize(), false, false);
		}
		// A null dialog is tolerated, and the dismiss is then skipped.
		if (dialog != null) {
			dialog.dismiss();
		}
	}

}
