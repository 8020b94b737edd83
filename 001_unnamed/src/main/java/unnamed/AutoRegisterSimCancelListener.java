/*
 * Cancel button of the SIM choice dialog. It only dismisses the dialog, so no registration starts
 * and registerFinished is unchanged.
 */
package unnamed;

import android.content.DialogInterface;

class AutoRegisterSimCancelListener implements
        android.content.DialogInterface.OnClickListener {

    final AutoRegister owner;

    AutoRegisterSimCancelListener(AutoRegister owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int position) {
        DialogUtil.dismissDialog();
    }
}
