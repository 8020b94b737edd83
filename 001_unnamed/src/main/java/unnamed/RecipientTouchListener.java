/*
 * Touch listener on the recipient group. Every touch event unfolds the group and reports
 * SHOWKEYBORD, and a finger-up outside pad mode 1 also blanks the input type briefly. Returning
 * false leaves the event to the view's own handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.text.InputType;
import android.view.View;

import com.tencent.qqphonebook.views.edittext.RecipientEditorViewGroup;

public class RecipientTouchListener implements View.OnTouchListener {
   final RecipientEditorViewGroup group;

   public RecipientTouchListener(RecipientEditorViewGroup group) {
      this.group = group;
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {
      if(event.getAction() == MotionEvent.ACTION_UP && RecipientEditorViewGroup.getInputPadMode(this.group) != 1) {
         RecipientEditorViewGroup.getInputFieldFrom(this.group).setInputType(InputType.TYPE_NULL);
         RecipientEditorViewGroup.postDelayedOn(this.group, RecipientEditorViewGroup.getInputFieldFrom(this.group));
         // The input field gets TYPE_NULL above, and this runnable sets plain text input back 100
         // ms later.
         RecipientEditorViewGroup.getInputFieldFrom(this.group).postDelayed(new InputTypeRestoreRunnable(this), 100L);
      }

      this.group.unfold();
      if(RecipientEditorViewGroup.getRecipientChangeListenerOf(this.group) != null) {
         RecipientEditorViewGroup.getRecipientChangeListenerOf(this.group).onRecipientEditorEvent(RecipientEditorEvent.SHOWKEYBORD);
      }

      return false;
   }
}
