/*
 * Popup item that calls openGroupEditorSelected for its bound group when the id is positive. A
 * nonpositive id skips that call, and the popup is hidden either way.
 */
package unnamed;

import android.view.View;

class TabMenuRemoveClickListener implements View.OnClickListener {

    final TabActionMenu menu;

    final int groupId;

    final ActionPopup popup;

    TabMenuRemoveClickListener(TabActionMenu tabActionMenu, int i, ActionPopup actionPopup) {
        this.menu = tabActionMenu;
        this.groupId = i;
        this.popup = actionPopup;
    }

    @Override
    public void onClick(View view) {
        if (this.groupId > 0) {
            this.menu.groupActions.openGroupEditorSelected(this.groupId);
        }
        this.popup.hide();
    }
}
