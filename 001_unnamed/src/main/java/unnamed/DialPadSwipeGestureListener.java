/*
 * Hides the dial pad on downward gestures for BaseDialPadController's GestureDetector. Two
 * gestures count: a fling faster than 2000 pixels per second downward, or scrolls whose downward
 * distance adds up past 190 pixels. The other callbacks do nothing.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

class DialPadSwipeGestureListener implements GestureDetector.OnGestureListener
{

    DialPadSwipeGestureListener(BaseDialPadController controller)
    {
        super();
        scrollOffset = 0.0F;
        this.controller = controller;
    }

    public boolean onDown(MotionEvent e)
    {
        return false;
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2,
                           float velocityX, float velocityY)
    {
        boolean handled;

        // A positive velocityY means the finger moved down the screen.
        if (velocityY > 2000F)
        {
            controller.setPadVisible(false);
            scrollOffset = 0.0F;
            handled = true;
        }
        else
        {
            handled = false;
        }
        return handled;
    }

    public void onLongPress(MotionEvent e)
    {
    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2,
                            float distanceX, float distanceY)
    {
        // distanceY is the old position minus the new one, so it is negative when the finger drags
        // down. For example, three scrolls of -70 add up to -210, which passes -190 and hides the
        // pad.
        scrollOffset += distanceY;
        boolean handled;

        if (scrollOffset < -190F)
        {
            controller.setPadVisible(false);
            // The sum is reset so that the next drag is measured from zero.
            scrollOffset = 0.0F;
            handled = true;
        }
        else
        {
            handled = false;
        }
        return handled;
    }

    public void onShowPress(MotionEvent e)
    {

    }

    public boolean onSingleTapUp(MotionEvent e)
    {
        return false;
    }

    final BaseDialPadController controller;
    private float scrollOffset;
}
