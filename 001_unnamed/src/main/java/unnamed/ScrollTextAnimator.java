/*
 * Drives a rotation wobble on a ScrollContacTextView. Each run reads the view's timing fields,
 * updates its angle and matrix, and calls scheduleStep on every path.
 */
package unnamed;

import com.tencent.qqphonebook.views.textview.ScrollContacTextView;

public class ScrollTextAnimator implements Runnable {

    final ScrollContacTextView view;

    public ScrollTextAnimator(ScrollContacTextView scrollcontactextview) {
        view = scrollcontactextview;
    }

    @Override
    public void run() {
        long l = System.currentTimeMillis();
        // A lastTime of 0 marks the first run: it only stamps the start of the first swing.
        if (view.lastTime == 0L) {
            view.lastTime = l;
            view.scheduleStep();
        } else {
            long l1 = l - view.lastTime;
            if (l1 > view.forwardDelay) {
                // Past forwardDelay a new swing starts at once while stepCount & 3 is 0 to 2. When
                // it is 3, every fourth pause lasts until backwardDelay has passed since the last
                // drawn frame.
                if (l - view.frameTime > view.backwardDelay || (view.stepCount & 3) < 3) {
                    view.lastTime = l;
                    view.stepCount = view.stepCount + 1;
                }
                view.scheduleStep();
            } else {
                view.frameTime = l;
                // f runs from 0 to 4 over one swing, in four quarters: center to end, back to
                // center, center to start, and back. Example: forwardDelay 1000 and 250 ms elapsed
                // give f = 1, so the angle equals rangeEnd; at 750 ms it equals rangeStart.
                float f = 4F * (float) l1 / (float) view.forwardDelay;
                if (f < 1.0001)
                    view.scale = view.rangeCenter + (view.rangeEnd - view.rangeCenter) * f;
                else if (f < 2.001F)
                    view.scale = view.rangeCenter + (view.rangeEnd - view.rangeCenter) * (2.0F - f);
                else if (f < 3.001F)
                    view.scale = view.rangeCenter + (view.rangeStart - view.rangeCenter) * (f - 2.0F);
                else
                    view.scale = view.rangeCenter + (view.rangeStart - view.rangeCenter) * (4F - f);
                view.matrix.setRotate(view.scale, view.halfWidth, view.halfHeight);
                view.scheduleStep();
                view.invalidate();
            }
        }
    }
}
