/*
 * Popup item for checking friends. If a friend check is already running, it shows a short toast
 * instead of starting another; otherwise it opens the check-friend dialog with string and drawable
 * resources. The popup is hidden in both cases.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

class TabMenuInviteClickListener implements View.OnClickListener {

    final TabActionMenu menu;

    final ActionPopup popup;

    TabMenuInviteClickListener(TabActionMenu tabActionMenu, ActionPopup actionPopup) {
        this.menu = tabActionMenu;
        this.popup = actionPopup;
    }

    @Override
    public void onClick(View view) {
        if (FriendCheckManager.getInstance().isRunning()) {
            ToastUtils.showToastResWithDuration(2131167199, Toast.LENGTH_SHORT);
        } else {
            new FriendChecker(this.menu.activity).showCheckFriendDialog(this.menu.activity.getString(2131167200), this.menu.activity.getString(2131167201), 2130838126, 0);
        }
        this.popup.hide();
    }
}
