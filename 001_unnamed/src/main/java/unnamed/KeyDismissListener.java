/*
 * Key listener for the menu popup's content that closes the menu on any key event and returns
 * false, so the event is not consumed.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

class KeyDismissListener implements View.OnKeyListener {
    final SearchBarController controller;
    KeyDismissListener(final SearchBarController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        controller.dismissMenuPopup();
        return false;
    }
}
