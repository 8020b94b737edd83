/*
 * Text watcher on the recipient input field. It reports each edit as an INPUTING event, switches
 * the group into one-line measuring while text is present, and commits the typed text when a space
 * is entered.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.tencent.qqphonebook.views.edittext.RecipientEditorViewGroup;

public class RecipientTextWatcher implements TextWatcher {
   final RecipientEditorViewGroup group;

   private RecipientTextWatcher(RecipientEditorViewGroup group) {
      this.group = group;
   }

   public RecipientTextWatcher(RecipientEditorViewGroup group, RecipientTouchListener touchListener) {
      this(group);
   }

   @Override
   public void afterTextChanged(Editable editable) {
      if(RecipientEditorViewGroup.getRecipientChangeListenerOf(this.group) != null) {
         RecipientEditorViewGroup.getRecipientChangeListenerOf(this.group).onRecipientEditorEvent(RecipientEditorEvent.INPUTING);
      }

   }

   @Override
   public void beforeTextChanged(CharSequence text, int start, int count, int after) {}

   @Override
   public void onTextChanged(CharSequence text, int start, int before, int count) {
      try {
         // At exactly one character, the group is scrolled so the input field's top, minus its
         // margin and the group's top padding, is at the top. When the text is empty, the group
         // scrolls back to 0 and leaves one-line mode.
         if(text.length() == 1) {
            RecipientEditorViewGroup.setMeasureOneLine(this.group, true);
            this.group.scrollTo(0, RecipientEditorViewGroup.getInputFieldFrom(this.group).getTop() - RecipientEditorViewGroup.getInputMarginTopOf(this.group) - this.group.getPaddingTop());
            this.group.requestLayout();
         } else if(text.length() == 0) {
            this.group.scrollTo(0, 0);
            this.group.requestLayout();
            RecipientEditorViewGroup.setMeasureOneLine(this.group, false);
         }

         // Typing clears a selected chip: the stored index becomes -1, and that -1 is then passed
         // to selectItemAt.
         if(RecipientEditorViewGroup.getSelectedIndexOf(this.group) > -1) {
            RecipientEditorViewGroup.setSelectedIndex(this.group, -1);
            RecipientEditorViewGroup.selectItemAt(this.group, RecipientEditorViewGroup.getSelectedIndexOf(this.group));
         }

         // Only a single inserted character is checked, and 32 is a space. Pasting several
         // characters that contain a space does not commit.
         if(count == 1 && text.charAt(start) == 32) {
            Logger.d("addRecipientView", "s.charAt(start)==\' \'");
            this.group.commitInputRecipient();
         }
      } catch (Exception e) {
         Logger.error("RecipientEditorViewGroup", new Object[]{e});
      }

   }
}
