/*
 * Enables the verify dialog's OK button only while the password box holds text other than spaces.
 * It ignores the valid flag it is given and rereads the box on each call.
 */
package unnamed;

import android.widget.Button;
import android.widget.EditText;

class PasswordInputWatcher implements TextChangedCallback {

   final PrivateSpaceManager manager;
   final Button button;
   final EditText input;
   PasswordInputWatcher(PrivateSpaceManager manager, Button button, EditText input) {
      this.manager = manager;
      this.button = button;
      this.input = input;
   }

   @Override
   public void onValidityChanged(boolean valid) {

      button.setEnabled(input.getText().toString().trim().length() > 0);
   }
}
