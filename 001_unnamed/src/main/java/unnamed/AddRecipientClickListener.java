/*
 * Forwards a click to the recipient editor group's change listener as a CLICK_ADD_RECIPIENT event.
 * If the group has no listener set, the click is dropped.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.views.edittext.RecipientEditorViewGroup;

public class AddRecipientClickListener implements View.OnClickListener {
   final RecipientEditorViewGroup group;

   public AddRecipientClickListener(RecipientEditorViewGroup group) {
      this.group = group;
   }

   @Override
   public void onClick(View view) {
      if(RecipientEditorViewGroup.getRecipientChangeListenerOf(this.group) != null) {
         RecipientEditorViewGroup.getRecipientChangeListenerOf(this.group).onRecipientEditorEvent(RecipientEditorEvent.CLICK_ADD_RECIPIENT);
      }

   }
}
