/*
 * Background thread that animates the move to a neighbouring message. It shifts the popup's offset
 * by 10 every 5 ms and asks the handler to redraw, with code 0 going forward and code 1 going
 * backward. The handler swaps the message and sets pendingSwitch partway through, and the loop
 * stops when the offset then reaches zero. Afterwards, any lastMsg is removed from the list, the
 * index is adjusted, and code 13 redraws.
 */
package unnamed;

import android.os.SystemClock;

class SlideThread extends Thread {
    final ScreenDisplayWindow popup;
    final boolean forward;

    SlideThread(ScreenDisplayWindow popup, boolean forward) {
        super();
        this.popup = popup;
        this.forward = forward;
    }

    public void run() {
        popup.pendingReload = true;
        popup.pendingSwitch = false;
        super.run();
        while (popup.pendingReload) {
            if (forward) {
                // Going forward, an offset at width wraps to minus width, so the new message
                // climbs from the negative side to zero.
                if (popup.offset >= popup.width) {
                    popup.offset = -popup.width;
                }
                popup.offset = popup.offset + 10;
                if (popup.pendingSwitch && popup.offset >= 0) {
                    popup.offset = 0;
                    popup.pendingReload = false;
                    popup.animating = false;
                }
                if (popup.handler.hasMessages(0)) {
                    popup.handler.removeMessages(0);
                }
                popup.handler.sendEmptyMessage(0);
            } else {
                if (popup.offset <= (-popup.width)) {
                    popup.offset = popup.width;
                }
                popup.offset = popup.offset - 10;
                if (popup.pendingSwitch && popup.offset <= 0) {
                    popup.offset = 0;
                    popup.pendingReload = false;
                    popup.animating = false;
                }
                if (popup.handler.hasMessages(1)) {
                    popup.handler.removeMessages(1);
                }
                popup.handler.sendEmptyMessage(1);
            }
            SystemClock.sleep(5);
        }
        if (popup.messages != null && popup.lastMsg != null) {
            popup.messages.remove(popup.lastMsg);
            // Going backward also moves the index down one. An index equal to the new size is
            // pulled back to the last item; for example, removing one of 3 items at index 2 leaves
            // size 2, so the index becomes 1.
            if (!forward) {
                popup.index = popup.index - 1;
            }
            if (popup.index == popup.messages.size()) {
                popup.index = popup.index - 1;
            }
            popup.lastMsg = null;
            popup.handler.sendEmptyMessage(13);
        }
    }
}
