/*
 * Enables the dialog's positive button only while the switch is unchecked, and disables it while
 * checked.
 */
package unnamed;

import android.widget.CompoundButton;

final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final CustomAlertDialog dialog;

    SwitchCheckedListener(CustomAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        this.dialog.setPositiveButtonEnabled(!isChecked);
    }
}
