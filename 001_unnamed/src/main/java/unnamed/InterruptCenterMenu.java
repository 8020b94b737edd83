/*
 * Builds the popup for the interrupt-center screen with two items: item 0 opens contact editing
 * and item 1 opens filter settings. Each item's listener gets this menu, for its activity, and the
 * popup, so that it can hide the popup after launching.
 */
package unnamed;

import android.content.res.Resources;

import com.tencent.qqphonebook.component.qqpimsecure.ui.activity.InterruptCenterActivity;

public class InterruptCenterMenu extends PopupMenuClickListener {
  InterruptCenterActivity activity;

  public InterruptCenterMenu(InterruptCenterActivity activity) {
    this.activity = activity;
  }

  @Override
  protected ActionPopup createPopup() {
    ActionPopup popupMenu =
        new ActionPopup(activity, 2130837646);
    Resources resources = activity.getResources();
    popupMenu.addItem(0, resources.getString(2131165776),
        resources.getDrawable(2130838345),
        new InterruptCenterContactEditListener(this, popupMenu));

    popupMenu.addItem(1, resources.getString(2131165589),
        resources.getDrawable(2130838109), new FilterSettingClickListener(this,
            popupMenu));

    return popupMenu;
  }

}
