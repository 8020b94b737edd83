/*
 * Long-click listener that passes the pressed view to the group's postDelayedOn unless the group's
 * input pad mode is 1. It always returns false, so the long click is never consumed.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.views.edittext.RecipientEditorViewGroup;

public class RecipientLongClickListener implements View.OnLongClickListener {
   final RecipientEditorViewGroup group;

   public RecipientLongClickListener(RecipientEditorViewGroup group) {
      this.group = group;
   }

   @Override
   public boolean onLongClick(View view) {
      if(RecipientEditorViewGroup.getInputPadMode(this.group) != 1) {
         RecipientEditorViewGroup.postDelayedOn(this.group, view);
      }

      return false;
   }
}
