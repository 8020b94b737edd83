/*
 * Hides the dial pad and calls the controller's keyListener when the user drags or flings down far
 * or fast enough. Every other gesture is ignored and returns false.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

class PadGestureListener implements GestureDetector.OnGestureListener {
    private float scrollDistance;
    final DialPadController owner;

    PadGestureListener(DialPadController dialPadController) {
        owner = dialPadController;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // distanceY is negative while the finger moves down, so five events of -40 reach -200 and
        // trigger. The total is reset only after a trigger, so partial drags from earlier gestures
        // still count.
        scrollDistance += distanceY;
        if (scrollDistance < -190.0f) {
            owner.setPadVisible(false);
            owner.keyListener.onComplete();
            scrollDistance = 0.0f;
            return true;
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A downward fling faster than 2000 pixels per second triggers whatever the dragged
        // distance, and it also clears the accumulated total.
        if (velocityY > 2000.0f) {
            owner.setPadVisible(false);
            owner.keyListener.onComplete();
            scrollDistance = 0.0f;
            return true;
        }
        return false;
    }
}
