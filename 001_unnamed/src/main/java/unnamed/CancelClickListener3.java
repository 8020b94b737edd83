package unnamed;

import android.content.DialogInterface;

/**
 * Cancel on the SIM chooser just closes the dialog and starts no threads.
 */
class CancelClickListener3 implements
        android.content.DialogInterface.OnClickListener {

    final AutoRegister owner;

    CancelClickListener3(AutoRegister owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int position) {
        DialogUtil.dismissDialog();
    }
}
