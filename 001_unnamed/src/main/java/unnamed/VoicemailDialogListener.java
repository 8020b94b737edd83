/*
 * Handles the buttons of the dialog shown for an empty quick-dial slot. The negative button
 * dismisses the dialog, the positive button starts QuickDialSettingsActivity from the controller's
 * context, and any other button does nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.tencent.qqphonebook.ui.setting.QuickDialSettingsActivity;

class VoicemailDialogListener implements DialogInterface.OnClickListener {
    final DialPadController owner;

    VoicemailDialogListener(DialPadController dialPadController) {
        owner = dialPadController;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
                dialog.dismiss();
                return;
            case DialogInterface.BUTTON_POSITIVE:
                Intent intent = new Intent(owner.context, QuickDialSettingsActivity.class);
                owner.context.startActivity(intent);
                return;
            default:
                return;
        }
    }
}
