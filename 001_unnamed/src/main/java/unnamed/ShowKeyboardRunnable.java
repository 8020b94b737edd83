/*
 * Runnable that, when run, asks AppContext to show the soft keyboard for the view it was built
 * with.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.views.edittext.RecipientEditorViewGroup;

public class ShowKeyboardRunnable implements Runnable {
   final RecipientEditorViewGroup group;
   final View view;

   public ShowKeyboardRunnable(RecipientEditorViewGroup group, View view) {
      this.group = group;
      this.view = view;
   }

   @Override
   public void run() {
      AppContext.showSoftInput(this.view);
   }
}
