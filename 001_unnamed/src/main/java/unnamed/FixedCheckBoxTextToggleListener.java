/*
 * Click handler that toggles a check box from a click on a separate view, such as its text label.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

final class FixedCheckBoxTextToggleListener implements View.OnClickListener {
    final CheckBox checkBox;

    FixedCheckBoxTextToggleListener(CheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View view) {
        // Reads the state first and writes its opposite back.
        boolean checked = this.checkBox.isChecked();
        this.checkBox.setChecked(!checked);
    }
}
