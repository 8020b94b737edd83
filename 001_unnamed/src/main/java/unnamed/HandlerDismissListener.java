/*
 * Button listener for RegisterHandler's network-problem dialog. Its onClick does nothing, and the
 * registration is already marked finished.
 */
package unnamed;

import android.content.DialogInterface;

class HandlerDismissListener implements
        android.content.DialogInterface.OnClickListener {

    final RegisterHandler handler;

    HandlerDismissListener(RegisterHandler handler) {
        this.handler = handler;
    }

    public void onClick(DialogInterface dialog, int id) {
    }
}
