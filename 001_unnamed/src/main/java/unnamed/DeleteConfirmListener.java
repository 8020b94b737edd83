package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.component.qqpimsecure.view.MessageView;

/**
 * Positive button of the delete confirmation; deletes the row captured when the dialog was built.
 */
public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final MessageView messageView;
    final int position;

    public DeleteConfirmListener(MessageView messageView, int position) {
        this.messageView = messageView;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.messageView.deleteItem(this.position);
    }
}
