/*
 * Click handler that toggles a check box from a click on another view, such as its text.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

final class CheckBoxTextToggleListener implements View.OnClickListener {
    final CheckBox checkBox;

    CheckBoxTextToggleListener(CheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View view) {
        // Each click sets the opposite of the state read here.
        boolean checked = this.checkBox.isChecked();
        this.checkBox.setChecked(!checked);
    }
}
