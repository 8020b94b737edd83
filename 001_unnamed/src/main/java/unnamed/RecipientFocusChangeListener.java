/*
 * Focus listener that commits whatever recipient text is being typed as soon as the view it
 * watches loses focus. Gaining focus does nothing, and nothing is consumed or returned.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.views.edittext.RecipientEditorViewGroup;

public class RecipientFocusChangeListener implements View.OnFocusChangeListener {
   final RecipientEditorViewGroup group;

   private RecipientFocusChangeListener(RecipientEditorViewGroup group) {
      this.group = group;
   }

   public RecipientFocusChangeListener(RecipientEditorViewGroup group, RecipientTouchListener touchListener) {
      this(group);
   }

   @Override
   public void onFocusChange(View view, boolean hasFocus) {
      if(!hasFocus) {
         Logger.d("addRecipientView", "onFocusChange");
         this.group.commitInputRecipient();
      }

   }
}
