/*
 * Retry button of the relogin dialog. Only the positive button restarts registration, always in
 * send-SMS mode; other buttons do nothing.
 */
package unnamed;

import android.content.DialogInterface;

class RetryRegisterListener implements
        android.content.DialogInterface.OnClickListener {

    final RegisterHandler handler;

    RetryRegisterListener(RegisterHandler handler) {
        this.handler = handler;
    }

    public void onClick(DialogInterface dialog, int id) {
        if (id == DialogInterface.BUTTON_POSITIVE)
            handler.owner.startRegister(true);
    }
}
