/*
 * Runnable that switches the recipient input field back to plain text input. It then resets the
 * cursor by moving it to the start and back to where it was.
 */
package unnamed;

import com.tencent.qqphonebook.views.edittext.RecipientEditorViewGroup;
import android.text.InputType;

class InputTypeRestoreRunnable implements Runnable {
   final RecipientTouchListener touchListener;

   InputTypeRestoreRunnable(RecipientTouchListener touchListener) {
      this.touchListener = touchListener;
   }

   @Override
   public void run() {
      RecipientEditorViewGroup.getInputFieldFrom(this.touchListener.group).setInputType(InputType.TYPE_CLASS_TEXT);
      int selectionStart = RecipientEditorViewGroup.getInputFieldFrom(this.touchListener.group).getSelectionStart();
      // A negative selection start, which means no cursor, is clamped to 0 before being reapplied.
      if(selectionStart < 0) {
         selectionStart = 0;
      }

      RecipientEditorViewGroup.getInputFieldFrom(this.touchListener.group).setSelection(0);
      RecipientEditorViewGroup.getInputFieldFrom(this.touchListener.group).setSelection(selectionStart);
   }
}
