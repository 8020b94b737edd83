/*
 * Popup item that asks the menu to open compose or batch selection for the group current at click
 * time, not the group current when the popup was built. It then hides the popup.
 */
package unnamed;

import android.view.View;

class TabMenuCombineClickListener implements View.OnClickListener {

    final TabActionMenu menu;

    final ActionPopup popup;

    TabMenuCombineClickListener(TabActionMenu tabActionMenu, ActionPopup actionPopup) {
        this.menu = tabActionMenu;
        this.popup = actionPopup;
    }

    @Override
    public void onClick(View view) {
        this.menu.openComposeOrBatch(this.menu.activity.groupSelector.getCurrentGroupId());
        this.popup.hide();
    }
}
