/*
 * Popup item that opens the batch recipients screen with list type 1, unlike the menu's compose
 * path, which uses type 0. The popup is hidden after the screen is started.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.tencent.qqphonebook.ui.msg.RecipientsBatchActivity;

class TabMenuBatchClickListener implements View.OnClickListener {

    final TabActionMenu menu;

    final ActionPopup popup;

    TabMenuBatchClickListener(TabActionMenu tabActionMenu, ActionPopup actionPopup) {
        this.menu = tabActionMenu;
        this.popup = actionPopup;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.menu.activity, RecipientsBatchActivity.class);
        intent.putExtra("EXTRA_LIST_TYPE", 1);
        this.menu.activity.startActivity(intent);
        this.popup.hide();
    }
}
