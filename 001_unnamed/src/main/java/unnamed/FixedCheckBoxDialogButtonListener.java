/*
 * Dialog button handler that forwards the button code and the check box's current checked state to
 * a toggle callback.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.CheckBox;

final class FixedCheckBoxDialogButtonListener implements DialogInterface.OnClickListener {
    final CheckBox checkBox;
    final ToggleCallback dialogCallback;

    FixedCheckBoxDialogButtonListener(CheckBox checkBox, ToggleCallback dialogCallback) {
        this.checkBox = checkBox;
        this.dialogCallback = dialogCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The state is read when the button is pressed, not when the listener is built.
        boolean checked = this.checkBox.isChecked();
        this.dialogCallback.onToggle(which, checked);
    }
}
