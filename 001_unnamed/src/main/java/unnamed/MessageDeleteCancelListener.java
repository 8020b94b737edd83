/*
 * Cancel button handler for a message deletion dialog; it does nothing, so the button has no
 * effect beyond what the dialog itself does.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.component.qqpimsecure.view.MessageView;

public class MessageDeleteCancelListener implements DialogInterface.OnClickListener {
    final MessageView messageView;

    public MessageDeleteCancelListener(MessageView messageView) {
        this.messageView = messageView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
