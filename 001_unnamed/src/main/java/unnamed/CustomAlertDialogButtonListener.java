/*
 * Routes a click on one of a CustomAlertDialog's buttons. It sends a copy of that button's stored
 * Message, if there is one. Then, unless the dialog's dismissOnClick is set, it sends a message
 * with what=1 carrying the dialog to the dialog's handler.
 */
package unnamed;

import android.os.Message;
import android.view.View;

class CustomAlertDialogButtonListener implements View.OnClickListener {

    final CustomAlertDialog dialog;

    CustomAlertDialogButtonListener(CustomAlertDialog alertdialog) {
        this.dialog = alertdialog;
    }

    @Override
    public void onClick(View v) {
        Message m = null;
        if ((v == this.dialog.positiveButton) && (this.dialog.positiveMessage != null))
            m = Message.obtain(this.dialog.positiveMessage);
        else if ((v == this.dialog.negativeButton) && (this.dialog.negativeMessage != null))
            m = Message.obtain(this.dialog.negativeMessage);
        else if ((v == this.dialog.neutralButton) && (this.dialog.neutralMessage != null)) {
            m = Message.obtain(this.dialog.neutralMessage);
        }
        // When setButton built the button's message, both messages target the same handler, so the
        // listener's message is queued ahead of the what=1 message.
        if (m != null) {
            m.sendToTarget();
        }

        if (!this.dialog.dismissOnClick)
            this.dialog.handler.obtainMessage(1, this.dialog).sendToTarget();
    }
}
