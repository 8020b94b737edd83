/*
 * Dialog button handler that ignores the click; the message view it holds is never read.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.component.qqpimsecure.view.MessageView;

public class NoOpClickListener implements DialogInterface.OnClickListener {
    final MessageView messageView;

    public NoOpClickListener(MessageView messageView) {
        this.messageView = messageView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
