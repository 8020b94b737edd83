/*
 * Click handler that inverts a check box whenever its row or another attached view is clicked.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

final class FixedCheckBoxRowToggleListener implements View.OnClickListener {
    final CheckBox checkBox;

    FixedCheckBoxRowToggleListener(CheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View view) {
        // Negation of the current state, so every click reverses the previous one.
        boolean inverted = !this.checkBox.isChecked();
        this.checkBox.setChecked(inverted);
    }
}
