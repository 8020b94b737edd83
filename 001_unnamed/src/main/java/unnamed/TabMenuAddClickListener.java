/*
 * Popup item that opens the group editor for its bound group only when the group id is positive.
 * It hides the popup in every case, so a nonpositive id just closes it.
 */
package unnamed;

import android.view.View;

class TabMenuAddClickListener implements View.OnClickListener {

    final TabActionMenu menu;

    final int groupId;

    final ActionPopup popup;

    TabMenuAddClickListener(TabActionMenu tabActionMenu, int i, ActionPopup actionPopup) {
        this.menu = tabActionMenu;
        this.groupId = i;
        this.popup = actionPopup;
    }

    @Override
    public void onClick(View view) {
        if (this.groupId > 0) {
            this.menu.groupActions.openGroupEditor(this.groupId);
        }
        this.popup.hide();
    }
}
