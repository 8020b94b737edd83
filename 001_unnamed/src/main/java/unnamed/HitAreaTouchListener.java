/*
 * Row touch listener that turns touches just outside a small visible button into clicks on that
 * button, making it easier to hit.
 */
package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

class HitAreaTouchListener
        implements android.view.View.OnTouchListener
{

    HitAreaTouchListener(DialSearchListAdapter dialsearchlistadapter)
    {
        super();
        adapter = dialsearchlistadapter;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent)
    {
        View button = view.findViewById(2131428501);
        if(button != null && button.getVisibility() == View.VISIBLE)
        {
            // Enlarge the button's hit area by 20 pixels on every side
            Rect rect = new Rect();
            button.getHitRect(rect);
            rect.left = rect.left - 20;
            rect.top = rect.top - 20;
            rect.right = rect.right + 20;
            rect.bottom = rect.bottom + 20;
            // For a hit rect of (100,10)-(140,50), the enlarged area is (80,-10)-(160,70), so a
            // touch at x 150, y 30 still clicks.
            if(rect.contains((int)motionevent.getX(), (int)motionevent.getY()))
            {
                button.performClick();
                // A hit consumes the touch. A miss, or a missing or hidden button, returns false
                // so the row handles the touch normally.
                return true;
            }
        }
        return false;
    }

    final DialSearchListAdapter adapter;
}
