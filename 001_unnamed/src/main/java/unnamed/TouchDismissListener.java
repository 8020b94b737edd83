/*
 * Touch listener for the menu popup's content that closes the menu on any touch event, returning
 * false so the touch is not consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

class TouchDismissListener implements View.OnTouchListener {
    final SearchBarController controller;
    TouchDismissListener(final SearchBarController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        controller.dismissMenuPopup();
        return false;
    }
}
