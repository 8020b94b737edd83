package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.component.qqpimsecure.view.MessageView;

/**
 * Positive button of the delete confirmation; deletes the row captured when the dialog was built.
 * Built for a friend (ContextMenuHelper), it shows a progress dialog and deletes the friend in the
 * background on the positive button; owner.context must be an Activity.
 */
public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final MessageView messageView;
    final int position;
	
	final ContextMenuHelper owner;
	
	final int friendId;

    public DeleteConfirmListener(MessageView messageView, int position) {
        this.messageView = messageView;
        this.position = position;
        this.owner = null;
        this.friendId = 0;
    }
	
	DeleteConfirmListener(ContextMenuHelper owner,  int friendId) {
		this.owner = owner;
		this.friendId = friendId;
        this.messageView = null;
        this.position = 0;
	}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.owner == null) {
            this.messageView.deleteItem(this.position);
            return;
        }
		if (which == DialogInterface.BUTTON1) {
			ProgressDialog progressDiag = ProgressDialog.show(owner.context, "", owner.context.getString(R.string.common_deleting));
			new DeleteFriendTask(this, progressDiag).execute((Activity) owner.context, new Object[0]);
		}
    }
}
