/*
 * Click listener for recipient chips. The first click on an unselected item selects it, and a
 * click on an already selected item removes it from the group. Clicks on any other kind of view
 * are ignored.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.views.edittext.RecipientEditorViewGroup;
import com.tencent.qqphonebook.views.textview.RecipientItemView;

public class RecipientItemClickListener implements View.OnClickListener {
   final RecipientEditorViewGroup group;

   private RecipientItemClickListener(RecipientEditorViewGroup group) {
      this.group = group;
   }

   public RecipientItemClickListener(RecipientEditorViewGroup group, RecipientTouchListener touchListener) {
      this(group);
   }

   @Override
   public void onClick(View view) {
      if(view instanceof RecipientItemView) {
         // Focus is cleared from the input field first, before the item is selected or removed.
         RecipientEditorViewGroup.getInputFieldFrom(this.group).clearFocus();
         if(((RecipientItemView)view).isItemSelected()) {
            this.group.removeRecipientAt(((RecipientItemView)view).getChildIndex());
         } else {
            RecipientEditorViewGroup.selectItemAt(this.group, ((RecipientItemView)view).getChildIndex());
         }
      }

   }
}
