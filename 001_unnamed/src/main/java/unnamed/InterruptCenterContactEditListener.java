/*
 * A menu item listener that starts the contact editing screen from the menu's activity, then hides
 * the popup that the item belongs to.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.tencent.qqphonebook.component.qqpimsecure.ui.activity.BWContactEditActivity;

class InterruptCenterContactEditListener implements View.OnClickListener {
  final ActionPopup popupMenu;
  final InterruptCenterMenu menu;

  InterruptCenterContactEditListener(InterruptCenterMenu interruptcentermenu, ActionPopup actionpopup) {
    menu = interruptcentermenu;
    popupMenu = actionpopup;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent(menu.activity, BWContactEditActivity.class);
    menu.activity.startActivity(intent);
    popupMenu.hide();
  }
}
