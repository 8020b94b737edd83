package unnamed;

import android.content.DialogInterface;

/**
 * Cancelling the progress dialog does not stop the running threads.
 */
class DialogCancelListener2 implements android.content.DialogInterface.OnCancelListener {

    final AutoRegister owner;

    DialogCancelListener2(AutoRegister owner) {
        this.owner = owner;
    }

    public void onCancel(DialogInterface dialog) {
    }
}
