/*
 * Dialog button listener that reads the check box when a button is pressed. It passes that
 * button's which value and the box's checked state to the toggle callback.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.CheckBox;

final class CheckBoxDialogClickListener implements DialogInterface.OnClickListener { 

   
  final CheckBox checkBox; 
  final ToggleCallback callback;
   CheckBoxDialogClickListener(final CheckBox checkBox, final ToggleCallback callback) { 
      super();
   this.checkBox = checkBox; 
   this.callback = callback;
  }
  @Override
  public void onClick( DialogInterface v, int which) {   
    boolean ckb = checkBox.isChecked();
    callback.onToggle(which, ckb);
  }
}
