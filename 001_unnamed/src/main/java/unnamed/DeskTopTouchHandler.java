/*
 * Touch gesture detection for the desktop call view. Raw motion events update state inherited from
 * TouchGestureDetector and lead to down, scroll, single-tap, fling and double-tap callbacks.
 * Handler messages 1, 2 and 3 act as timers: they are scheduled on down and cancelled on movement
 * out of the tap region, on up or on cancel. Whether message 3 is still pending on the next down
 * decides a double tap. The long-press delay is longer while the view reports itself busy.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.VelocityTracker;

import com.tencent.qqphonebook.ui.desktopcall.DeskTopCallView;

public class DeskTopTouchHandler extends
		TouchGestureDetector {
	private DeskTopCallView mView;

	public DeskTopTouchHandler(DeskTopCallView view) {
		super(view);
		mView = view;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		final int action = ev.getAction();
		boolean handled = false;
		final float y = ev.getY();
		final float x = ev.getX();

		// The tracker is created lazily and released on up and cancel, so each gesture starts with
		// fresh velocity history.
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		switch (action) {
		case MotionEvent.ACTION_MOVE:
			// Scroll distances are measured from the last focus point, which is moved after each
			// reported scroll, so every callback gets the step since the previous one.
			final float scrollX = downFocusX - x;
			final float scrollY = downFocusY - y;
			if (isDoubleTapping) {
				// Give the move events of the double-tap
				handled |= doubleTapListener.onDoubleTapEvent(ev);
			} else if (alwaysInTapRegion) {
				final int deltaX = (int) (x - currentDownEvent.getX());
				final int deltaY = (int) (y - currentDownEvent.getY());
				// Squared distance avoids a square root. Example: moving 3 px across and 4 px down
				// gives 25, which is then compared with the squared slop values.
				int distance = (deltaX * deltaX) + (deltaY * deltaY);
				// Leaving the tap region cancels all three pending timers and makes later moves
				// scroll instead.
				if (distance > touchSlopSquare) {
					downFocusX = x;
					downFocusY = y;
					alwaysInTapRegion = false;
					handler.removeMessages(3);
					handler.removeMessages(1);
					handler.removeMessages(2);
				}
				if (distance > bigTapSlopSquare) {
					alwaysInBiggerTapRegion = false;
				}
			} else if ((Math.abs(scrollX) >= 1) || (Math.abs(scrollY) >= 1)) {
				// Moves under one pixel on both axes are ignored, and the focus point moves only
				// when a scroll is reported.
				handled = listener.onScroll(currentDownEvent, ev, scrollX,
						scrollY);
				downFocusX = x;
				downFocusY = y;
			}
			break;
		case MotionEvent.ACTION_UP:
			stillDown = false;
			// A copy is taken so the up event stays usable as a fling argument.
			MotionEvent currentUpEvent = MotionEvent.obtain(ev);
			if (isDoubleTapping) {
				// Finally, give the up event of the double-tap
				handled |= doubleTapListener.onDoubleTapEvent(ev);
			} else if (inLongPress) {
				// Mask tap
				handler.removeMessages(3);
				inLongPress = false;
			} else if (alwaysInTapRegion) {
				handled = listener.onSingleTapUp(ev);
			} else {
				// A fling must travel the minimum tap distance
				final VelocityTracker velocityTracker = this.velocityTracker;
				// Velocity is in pixels per second, capped at the maximum; a fling needs either
				// axis above the minimum.
				velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
				final float velocityY = velocityTracker.getYVelocity();
				final float velocityX = velocityTracker.getXVelocity();
				if ((Math.abs(velocityY) > minFlingVelocity)
						|| (Math.abs(velocityX) > minFlingVelocity)) {
					handled = listener.onFling(currentDownEvent,
							currentUpEvent, velocityX, velocityY);
				}
			}
			// The up event is kept for the double-tap check on the next down. Messages 1 and 2 are
			// dropped, but message 3 stays pending so a quick next down can count as a second tap.
			previousUpEvent = MotionEvent.obtain(ev);
			velocityTracker.recycle();
			velocityTracker = null;
			isDoubleTapping = false;
			handler.removeMessages(1);
			handler.removeMessages(2);
			break;
		case MotionEvent.ACTION_DOWN:
			if (doubleTapListener != null) {
				boolean hadTapMessage = handler.hasMessages(3);
				if (hadTapMessage) {
					handler.removeMessages(3);
				}
				// A second tap needs a previous down and up, a message 3 still pending from the
				// first down within the double-tap timeout, and a passing spacing check.
				if ((currentDownEvent != null) && (previousUpEvent != null)
						&& hadTapMessage
						&& isConsideredDoubleTap(currentDownEvent,
								previousUpEvent, ev)) {
					// This is a second tap
					isDoubleTapping = true;
					// Give a callback with the first tap of the double-tap
					handled |= doubleTapListener.onDoubleTap(currentDownEvent);
					// Give a callback with down event of the double-tap
					handled |= doubleTapListener.onDoubleTapEvent(ev);
				} else {
					// This is a first tap
					handler.sendEmptyMessageDelayed(3, doubleTapTimeout);
				}
			}
			downFocusX = x;
			downFocusY = y;
			currentDownEvent = MotionEvent.obtain(ev);
			alwaysInTapRegion = true;
			alwaysInBiggerTapRegion = true;
			stillDown = true;
			inLongPress = false;

			if (isLongpressEnabled) {
				// A busy view waits the full long-press timeout, otherwise half of it
				handler.removeMessages(2);
				if (mView.isBusy()) {
					handler.sendEmptyMessageAtTime(2, currentDownEvent
							.getDownTime()
							+ tapTimeout + longPressTimeout);
				} else {
					// Example: with a 100 ms tap timeout and a 500 ms long-press timeout, the
					// timer fires 600 ms after down when busy and 300 ms after down otherwise.
					handler.sendEmptyMessageAtTime(2, currentDownEvent
							.getDownTime()
							+ ((tapTimeout + longPressTimeout) >> 1));
				}
			}
			handler.sendEmptyMessageAtTime(1, currentDownEvent.getDownTime()
					+ tapTimeout);
			handled |= listener.onDown(ev);
			break;
		case MotionEvent.ACTION_CANCEL:
			handler.removeMessages(1);
			handler.removeMessages(2);
			handler.removeMessages(3);
			// Cancel clears every timer and the tracker without reporting any gesture.
			velocityTracker.recycle();
			velocityTracker = null;
			isDoubleTapping = false;
			stillDown = false;
			if (inLongPress) {
				inLongPress = false;
			}
			break;
		}
		return handled;
	}
}
