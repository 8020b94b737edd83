/*
 * Popup item shown while disconnected. It clears the startup router's pending target activity,
 * shows the activation prompt from the tab activity, and then hides the popup.
 */
package unnamed;

import android.view.View;

class TabMenuClearClickListener implements View.OnClickListener {

    final TabActionMenu menu;

    final ActionPopup popup;

    TabMenuClearClickListener(TabActionMenu tabActionMenu, ActionPopup actionPopup) {
        this.menu = tabActionMenu;
        this.popup = actionPopup;
    }

    @Override
    public void onClick(View view) {
        StartupRouter.targetActivity = null;
        StartupRouter.showActivatePrompt(this.menu.activity);
        this.popup.hide();
    }
}
