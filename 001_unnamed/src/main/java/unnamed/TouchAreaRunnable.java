/*
 * Enlarges the anchor view's touch area by PAD_LARGE on every side and installs it as a
 * TouchDelegate on the target, so touches inside the padded rectangle reach the anchor. It must
 * run after layout, because getHitRect reads the laid-out bounds.
 */
package unnamed;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

class TouchAreaRunnable implements Runnable {
    final ScreenDisplayWindow popup;
    final View anchor;
    final View target;

    TouchAreaRunnable(ScreenDisplayWindow popup, View anchor, View target) {
        this.popup = popup;
        this.anchor = anchor;
        this.target = target;
    }

    public void run() {
        Rect rect = new Rect();
        this.anchor.getHitRect(rect);
        rect.top -= PaddingConstants.PAD_LARGE;
        rect.bottom += PaddingConstants.PAD_LARGE;
        rect.left -= PaddingConstants.PAD_LARGE;
        rect.right += PaddingConstants.PAD_LARGE;
        this.target.setTouchDelegate(new TouchDelegate(rect, this.anchor));
    }
}
