/*
 * Text watcher for the recipients editor that drops Annotation spans touched by an edit and
 * records which separator character is typed. It relies on the TextWatcher call order:
 * beforeTextChanged saves the spans over the range about to change, and afterTextChanged removes
 * them.
 */
package unnamed;

import android.text.Annotation;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;

import com.tencent.qqphonebook.views.edittext.RecipientsEditor;

public class RecipientsSeparatorWatcher implements TextWatcher {
   final RecipientsEditor editor;
   private Annotation[] spans;

   public RecipientsSeparatorWatcher(RecipientsEditor editor) {
      this.editor = editor;
   }

   @Override
   public void afterTextChanged(Editable editable) {
      if(this.spans != null) {
         Annotation[] removed = this.spans;
         int length = removed.length;

         for(int index = 0; index < length; ++index) {
            editable.removeSpan(removed[index]);
         }
      }

      this.spans = null;
   }

   @Override
   public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      // The text must be Spanned, or this cast throws.
      this.spans = ((Spanned)text).getSpans(start, start + count, Annotation.class);
   }

   @Override
   public void onTextChanged(CharSequence text, int start, int before, int count) {
      if(before == 0 && count == 1) {
         char typed = text.charAt(start);
         // 44 is a comma and 59 a semicolon, and the full-width comma also counts.
         if(typed == 44 || typed == 59 || typed == '，') {
            RecipientsEditor.setSeparator(this.editor, typed);
         }
      }

   }
}
