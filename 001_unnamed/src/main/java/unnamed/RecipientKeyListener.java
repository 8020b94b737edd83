/*
 * Key listener on the recipient input field. Delete on an empty field first selects and then
 * removes recipients, and Space or Enter on a non-empty field commits the typed text as a
 * recipient.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.tencent.qqphonebook.views.edittext.RecipientEditorViewGroup;

public class RecipientKeyListener implements View.OnKeyListener {
   final RecipientEditorViewGroup group;

   private RecipientKeyListener(RecipientEditorViewGroup group) {
      this.group = group;
   }

   public RecipientKeyListener(RecipientEditorViewGroup group, RecipientTouchListener touchListener) {
      this(group);
   }

   @Override
   public boolean onKey(View view, int keyCode, KeyEvent event) {
      // Returning true consumes the key, which stops the field's default handling of it.
      boolean handled = true;
      // On an empty field, the first press selects the last recipient and the second removes it.
      if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL && RecipientEditorViewGroup.getInputFieldFrom(this.group).getText().length() == 0) {
         if(RecipientEditorViewGroup.getSelectedIndexOf(this.group) >= 0) {
            this.group.removeRecipientAt(RecipientEditorViewGroup.getSelectedIndexOf(this.group));
         } else {
            RecipientEditorViewGroup.selectLastItemOf(this.group);
         }
      } else if(event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_SPACE || keyCode == KeyEvent.KEYCODE_ENTER) && RecipientEditorViewGroup.getInputFieldFrom(this.group).getText().length() != 0) {
         Logger.d("addRecipientView", "onKey(View v, int keyCode, KeyEvent event)");
         // Enter also clears focus from the field before committing, while Space keeps it.
         if(keyCode == KeyEvent.KEYCODE_ENTER) {
            RecipientEditorViewGroup.getInputFieldFrom(this.group).clearFocus();
         }

         this.group.commitInputRecipient();
      } else {
         // Key-up events and all other keys fall through unconsumed, so the field still handles
         // normal typing.
         handled = false;
      }

      return handled;
   }
}
