/*
 * Cancel listener for the registration progress dialog. onCancel does nothing, so cancelling
 * leaves both registration threads running.
 */
package unnamed;

import android.content.DialogInterface;

class AutoRegisterProgressCancelListener implements android.content.DialogInterface.OnCancelListener {

    final AutoRegister owner;

    AutoRegisterProgressCancelListener(AutoRegister owner) {
        this.owner = owner;
    }

    public void onCancel(DialogInterface dialog) {
    }
}
