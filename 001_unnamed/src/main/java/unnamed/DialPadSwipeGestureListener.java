package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Closes the pad on a fast downward fling or a long enough downward drag.
 */
class DialPadSwipeGestureListener implements GestureDetector.OnGestureListener
{

    DialPadSwipeGestureListener(BaseDialPadController dialpadcontroller)
    {
        super();
        scrollOffset = 0.0F;
        controller = dialpadcontroller;
    }

    public boolean onDown(MotionEvent motionevent)
    {
        return false;
    }

    public boolean onFling(MotionEvent motionevent, MotionEvent motionevent1,
                           float f, float f1)
    {
        boolean flag;

        // The y velocity is in pixels per second; above 2000 counts as a downward fling.
        if (f1 > 2000F)
        {
            controller.setPadVisible(false);
            scrollOffset = 0.0F;
            flag = true;
        }
        else
        {
            flag = false;
        }
        return flag;
    }

    public void onLongPress(MotionEvent motionevent)
    {
    }

    public boolean onScroll(MotionEvent motionevent, MotionEvent motionevent1,
                            float f, float f1)
    {
        // Scroll deltas are old minus new, so a downward drag gives negative values; the pad
        // closes once they total -190 px. The sum is never reset between gestures without a close.
        scrollOffset += f1;
        boolean flag;

        if (scrollOffset < -190F)
        {
            controller.setPadVisible(false);
            scrollOffset = 0.0F;
            flag = true;
        }
        else
        {
            flag = false;
        }
        return flag;
    }

    public void onShowPress(MotionEvent motionevent)
    {

    }

    public boolean onSingleTapUp(MotionEvent motionevent)
    {
        return false;
    }

    final BaseDialPadController controller;
    private float scrollOffset;
}
