/*
 * Popup menu item that opens the private settings screen with FLAG_ACTIVITY_CLEAR_TOP and then
 * hides the popup. Like OpenContactListener, it reaches the activity through the parent menu
 * listener.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.tencent.qqphonebook.ui.msg.privatemsg.PrivateSettingsActivity;

class OpenSettingsListener implements View.OnClickListener {

   final PrivateMenuClickListener parent;
   final ActionPopup popup;
   OpenSettingsListener(PrivateMenuClickListener parent, ActionPopup popup) {
      this.parent = parent;
      this.popup = popup;
   }
   public void onClick(View v) {
      Intent intent = new Intent(parent.activity, PrivateSettingsActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      parent.activity.startActivity(intent);
      popup.hide();
   }
}
