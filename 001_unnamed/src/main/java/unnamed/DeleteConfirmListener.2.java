package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import com.tencent.qqphonebook.R;

/**
 * On the positive button, shows a progress dialog and deletes the friend in the background;
 * owner.context must be an Activity.
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener {
	
	final ContextMenuHelper owner;
	
	final int friendId;
	
	DeleteConfirmListener(ContextMenuHelper owner,  int friendId) {
		this.owner = owner;
		this.friendId = friendId;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON1) {
			ProgressDialog progressDiag = ProgressDialog.show(owner.context, "", owner.context.getString(R.string.common_deleting));
			new DeleteFriendTask(this, progressDiag).start((Activity) owner.context, new Object[0]);
		}
	}



}
