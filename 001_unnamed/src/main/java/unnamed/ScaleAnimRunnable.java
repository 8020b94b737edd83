/*
 * One frame of a 500 ms shrink. It scales the scroll view from 1.0 toward 0.55 by the interpolated
 * time since lastTouchTime and reposts hideRunnable after 10 ms. Outside that window it calls
 * stop.
 */
package unnamed;

class ScaleAnimRunnable implements Runnable {
    final ScreenDisplayWindow popup;

    ScaleAnimRunnable(ScreenDisplayWindow popup) {
        this.popup = popup;
    }

    public void run() {
        long lastTime = System.currentTimeMillis() - popup.lastTouchTime;
        float progress;
        if (lastTime < 500 && lastTime >= 0) {
            // At 250 ms, progress is 0.5. An interpolated value of 0.5 then gives alpha 1 - 0.5 *
            // 0.45 = 0.775.
            progress = (float) (lastTime + 0.0) / 500.0F;
            popup.alpha = 1.0f - (popup.interpolator.getInterpolation(progress) * 0.45f);
            popup.scrollView.setScale(popup.alpha);
            popup.handler.removeCallbacks(popup.hideRunnable);
            popup.handler.postDelayed(popup.hideRunnable, 10);
        } else {
            popup.stop();
        }
        popup.lastTouchTime++;
    }
}
