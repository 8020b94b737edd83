/*
 * Closes its popup when the menu key is released, ignoring auto-repeat. The event is consumed only
 * in that case, so other keys, or a popup already hidden, fall through.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

class MenuKeyListener implements View.OnKeyListener {
    final MenuPopupWindow popup;

    MenuKeyListener(MenuPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {

        boolean isHandled =    keyCode == KeyEvent.KEYCODE_MENU
                && event.getRepeatCount() == 0
                && event.getAction() == KeyEvent.ACTION_UP;

        if (isHandled && popup.isShowing()) {
            popup.dismiss();
            return true;
        }

        return false;
    }
}
