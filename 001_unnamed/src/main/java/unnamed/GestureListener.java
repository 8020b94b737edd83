package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A gesture listener that is also told when a touch goes down and when it is lifted.
 */
public interface GestureListener extends GestureDetector.OnGestureListener {
	boolean onTouchDown(MotionEvent e);

	boolean onTouchUp(MotionEvent e);
}
