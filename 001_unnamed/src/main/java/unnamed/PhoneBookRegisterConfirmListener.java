/*
 * Calls QxinLauncher.openRegister only when the dialog's positive button is pressed; negative,
 * neutral and other clicks do nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.PhoneBookActivity;

public class PhoneBookRegisterConfirmListener implements DialogInterface.OnClickListener {
    final PhoneBookActivity activity;

    public PhoneBookRegisterConfirmListener(PhoneBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (DialogInterface.BUTTON_POSITIVE == which) {
            new QxinLauncher().openRegister(this.activity);
        }
    }
}
