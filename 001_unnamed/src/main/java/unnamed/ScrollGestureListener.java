/*
 * Gesture listener that drives a ScrollListView's pull behaviour through the view's static
 * accessors. Mostly horizontal moves mark the touch as handled. Vertical moves above the minimum
 * offset either record a pending offset or pull the list with damping.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.tencent.qqphonebook.views.QHListView.ScrollListView;

public class ScrollGestureListener implements GestureDetector.OnGestureListener {

	final ScrollListView listView;

	private ScrollGestureListener(ScrollListView listView) {
		this.listView = listView;
	}

	public ScrollGestureListener(ScrollListView listView, Object access) {
		this(listView);
	}

	public boolean onDown(MotionEvent e) {
		return false;
	}

	public void onShowPress(MotionEvent e) {
	}

	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		if (Math.abs(distanceX) > Math.abs(distanceY)) {
			ScrollListView.setTouchHandled(this.listView, true);
		} else {
			if (ScrollListView.getScrollOffset(this.listView) > ScrollListView
					.getMinOffset(this.listView)) {
				ScrollListView.setTouchHandled(this.listView, false);
				int newOffset = ScrollListView.getScrollOffset(this.listView)
						+ (int) distanceY;
				ScrollListView.setPendingFlingOffset(this.listView, 0);
				// A positive result is only stored as the pending fling offset and reported
				// unconsumed; the view does not scroll.
				if (newOffset > 0) {
					ScrollListView.setPendingFlingOffset(this.listView,
							newOffset);
					return false;
				} else {
					// A distanceY at or below getMaxOffset is replaced by 0.6 times that value, so
					// -150 against a limit of -100 becomes -60. Negative moves are then scaled by
					// the scale factor times (min offset − scroll offset). Positive moves pass
					// unchanged before clamping and scrolling.
					if (distanceY <= ScrollListView.getMaxOffset(this.listView))
						distanceY = ScrollListView.getMaxOffset(this.listView) * 0.6f;
					if (distanceY < 0.0f)
						ScrollListView.addScrollOffset(
								this.listView,
								(int) (distanceY
										* (ScrollListView
												.getScaleFactor(this.listView) * (ScrollListView
												.getMinOffset(this.listView) - ScrollListView
												.getScrollOffset(this.listView)))));
					else
						ScrollListView.addScrollOffset(this.listView,
								(int) distanceY);
					ScrollListView.accessClampAndScroll(this.listView);
					ScrollListView.setPulled(this.listView, true);
					return true;
				}
			}
		}
		return true;
	}

	public void onLongPress(MotionEvent e) {
	}

	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

}
