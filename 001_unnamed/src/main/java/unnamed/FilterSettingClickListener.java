/*
 * A menu item listener: it opens the filter settings screen from the menu's interrupt-center
 * activity, then hides the popup that owns the item.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.tencent.qqphonebook.component.qqpimsecure.ui.activity.FilterSettingActivity;

class FilterSettingClickListener implements View.OnClickListener {
  final ActionPopup popupMenu;
  final InterruptCenterMenu menu;

  FilterSettingClickListener(InterruptCenterMenu interruptcentermenu, ActionPopup actionpopup) {
    menu = interruptcentermenu;
    popupMenu = actionpopup;
  }

  @Override
  public void onClick(View view) {

    Intent intent = new Intent(menu.activity, FilterSettingActivity.class);

    menu.activity.startActivity(intent);
    popupMenu.hide();
  }
}
