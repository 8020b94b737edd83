/*
 * Background thread that slides the popup's content from its full width back to offset zero in
 * steps of 10. It asks the popup's handler to redraw after each step.
 */
package unnamed;

import android.os.SystemClock;

class FadeOutThread extends Thread {
    final ScreenDisplayWindow popup;

    FadeOutThread(ScreenDisplayWindow popup) {
        super();
        this.popup = popup;
    }

    public void run() {
        popup.offset = popup.width;
        popup.pendingReload = true;
        super.run();
        // Loops until pendingReload is cleared. With a width of 300, about 30 steps of 5 ms each
        // bring the offset to zero.
        while (popup.pendingReload) {
            popup.offset = popup.offset - 10;
            if (popup.offset <= 0) {
                popup.offset = 0;
                popup.pendingReload = false;
                popup.animating = false;
            }
            // Drops any queued code 8 so that only the newest offset redraw is pending.
            if (popup.handler.hasMessages(8)) {
                popup.handler.removeMessages(8);
            }
            popup.handler.sendEmptyMessage(8);
            SystemClock.sleep(5);
        }
    }
}
