/*
 * Click listener that inverts the check box's checked state. A click on any view it is attached to
 * therefore toggles the box.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

final class CheckBoxToggleListener implements View.OnClickListener { 

 
  final CheckBox checkBox; 
  
   CheckBoxToggleListener(final CheckBox checkBox) { 
      super();
   this.checkBox = checkBox; 
  }
  @Override
  public void onClick( View view ) {
    boolean bool = ! checkBox.isChecked();
    checkBox.setChecked(bool);
  }
}
