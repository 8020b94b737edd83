/*
 * Popup menu item that starts the private contact screen with FLAG_ACTIVITY_CLEAR_TOP, so a copy
 * already in the task has the activities above it cleared rather than a second copy being added.
 * It then hides the popup.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.tencent.qqphonebook.component.plugin.privatemsg.ui.PrivateContactActivity;

class OpenContactListener implements View.OnClickListener {

   final PrivateMenuClickListener parent;
   final ActionPopup popup;
   OpenContactListener(PrivateMenuClickListener parent, ActionPopup popup) {
      this.parent = parent;
      this.popup = popup;
   }
   public void onClick(View v) {
      Intent intent = new Intent(parent.activity, PrivateContactActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      parent.activity.startActivity(intent);
      popup.hide();
   }
}
