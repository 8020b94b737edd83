/*
 * Handles taps on both buttons of the add-contact prompt. It closes the prompt and, when the
 * checkbox is ticked, stores the opt-out flag. It opens the new-contact window only for the add
 * button.
 */
package unnamed;

import android.view.View;
import com.tencent.qqphonebook.R;

class AddContactClickListener implements android.view.View.OnClickListener {

  AddContactClickListener(
      final CallFloatWindow callFloatWindow) {
    this.owner = callFloatWindow;
  }

  final CallFloatWindow owner;

  @Override
  public void onClick(View v) {
    owner.removeFloatView();
    if (owner.checkBox.isChecked()) {
      ConfigManager.getInstance().getStore().putBoolean("disable_tip_add_contact", true);
    }
    if (v.getId() == R.id.add_contact) {
      owner.showNewContactWindow();
}
}
}
