/*
 * Deletes one contact through the helper's removeContact in the background, then dismisses the
 * progress dialog and toasts success or failure. Any exception from the deletion is logged and
 * treated as failure, so the post step always receives a Boolean.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;
import com.tencent.qqphonebook.R;

class DeleteContactTask extends ActivityBackgroundTask{

	final int contactId;
	final ProgressDialog progressDialog;
	final ContextMenuHelper owner;
	
	
	DeleteContactTask(ContextMenuHelper owner, int contactId, ProgressDialog progressDialog) {
		super();
		this.owner = owner;
		this.contactId = contactId;
		this.progressDialog = progressDialog;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return doDelete(params);
	}

	protected Boolean doDelete(Object... params) {
		boolean result;
		try {
			result = owner.removeContact(contactId);
		} catch (Exception e) {
			Logger.error("deleteMicroMsgFriend", new Object[] { e });
			result = false;
		}
		return result;
	}

	@Override
	protected void onPostExecute(Activity activity, Object rawResult) {
		progressDialog.dismiss();
		Boolean result = (Boolean)rawResult;
		// False covers both a refused hidden contact and an engine result that is not positive.
		int messageId = !result ? R.string.common_delete_failed : R.string.common_delete_success;
		ToastUtils.show(messageId, Toast.LENGTH_SHORT);
	}
}
