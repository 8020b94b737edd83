/*
 * Collapses the conversation list title bar each time the filter popup is dismissed, however the
 * dismissal happens.
 */
package unnamed;

import android.widget.PopupWindow;

class FilterMenuDismissListener implements PopupWindow.OnDismissListener {
    final ConversationFilterMenu menu;

    FilterMenuDismissListener(ConversationFilterMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onDismiss() {
         this.menu.activity.titleBar.setCollapsed(true);
    }
}
