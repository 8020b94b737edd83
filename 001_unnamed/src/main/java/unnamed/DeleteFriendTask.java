/*
 * Deletes a friend in the background, using the helper and friend id held by the confirm listener.
 * It then dismisses the progress dialog and shows a toast chosen from the result code.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;
import com.tencent.qqphonebook.R;

class DeleteFriendTask extends ActivityBackgroundTask {
	
	final DeleteConfirmListener listener;
	final ProgressDialog progressDialog;
	
	
	DeleteFriendTask(DeleteConfirmListener listener, ProgressDialog progressDialog) {
		super();
		this.listener = listener;
		this.progressDialog = progressDialog;
	}

	@Override
	protected Object doInBackground(Object... args) {
		int result;
		try {
			result = listener.owner.deleteFriend(listener.friendId);
		} catch (Exception e) {
			Logger.error("deleteMicroMsgFriend", new Object[] { e });
			// -1000 is this task's own marker for an exception; below it maps to the
			// sync-delete-failed message.
			result = -1000;
		}
		return result;
	}

	@Override
	protected void onPostExecute(Activity activity, Object rawResult) {
		int messageId = R.string.common_delete_success;
		progressDialog.dismiss();
		
		int result = (Integer)rawResult;
		// Any other code, including other negatives, shows the success message.
		switch (result) {
			case -101:
				messageId = R.string.common_delete_failed_sync;
				break;
			case -1000:
				messageId = R.string.common_sync_delete_failed;
				break;
			default:
				break;
		}
		ToastUtils.showFormattedToastWithDuration(Toast.LENGTH_SHORT, messageId);
	}
}
