/*
 * Editor action listener that commits the typed recipient when the IME reports the done action.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.tencent.qqphonebook.views.edittext.RecipientEditorViewGroup;

public class RecipientEditorActionListener implements TextView.OnEditorActionListener {
   final RecipientEditorViewGroup group;

   public RecipientEditorActionListener(RecipientEditorViewGroup group) {
      this.group = group;
   }

   @Override
   public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      boolean handled = true;
      // Action id 6 is EditorInfo.IME_ACTION_DONE. Returning false for any other action leaves it
      // to the default handling.
      if(6 == actionId) {
         Logger.d("addRecipientView", "EditorInfo.IME_ACTION_DONE == actionId");
         this.group.commitInputRecipient();
      } else {
         handled = false;
      }

      return handled;
   }
}
