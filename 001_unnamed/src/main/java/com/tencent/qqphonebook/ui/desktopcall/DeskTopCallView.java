package com.tencent.qqphonebook.ui.desktopcall;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Scroller;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.component.remote.CallStateReceiver;
import com.tencent.qqphonebook.views.specialview.SpecialView;

import unnamed.DeskTopTouchHandler;
import unnamed.DesktopCallService;
import unnamed.ServiceRegistry;
import unnamed.ViewRefreshTask;

/**
 * The floating desktop dial: the red arrow at the screen edge. A tap opens the dialer (or, while
 * the dial is disabled, asks the window for the action prompt, event 7); a long press lifts it
 * (event 5, the window goes full screen) and dragging moves it until release (event 3 with the
 * new position). Events go to the handler set through setSpecialViewEventHandler.
 */
public class DeskTopCallView extends SpecialView implements GestureDetector.OnGestureListener {
	private final DeskTopTouchHandler touchHandler;
	private final Scroller scroller;
	private final Runnable refreshTask;
	private Bitmap arrow;
	private boolean leftMode;
	private boolean dialEnabled = true;
	private boolean dialVisible = true;
	private boolean disableTouch;
	private boolean dragging;
	private boolean ready;
	private boolean hintSent;
	private boolean swapPending;
	private int dialX;
	private int dialY;

	public DeskTopCallView(Context context) {
		super(context);
		touchHandler = new DeskTopTouchHandler(this);
		scroller = new Scroller(context);
		refreshTask = new ViewRefreshTask(this);
		setIsLeftMode(false);
	}

	@Override
	protected void createItems() {
		// The dial draws its arrow itself; it has no animation nodes.
	}

	public void setmDialViewXY(int x, int y) {
		dialX = x;
		dialY = y;
	}

	public void setIsLeftMode(boolean isLeft) {
		leftMode = isLeft;
		arrow = BitmapFactory.decodeResource(getResources(), isLeft ? R.drawable.red_arrow : R.drawable.red_shadow);
		invalidate();
	}

	/** A call is going on. */
	public boolean isBusy() {
		return CallStateReceiver.isRinging;
	}

	/** The dial is held off the edge by the user. */
	public boolean isDialEdge() {
		return dragging;
	}

	/** The dial has been drawn since it was (re)added. */
	public boolean isDialReady() {
		return ready;
	}

	public void setDialEnabled(boolean enabled) {
		dialEnabled = enabled;
	}

	public void setDialVisible(boolean visible) {
		dialVisible = visible;
		invalidate();
	}

	public void setDisableTouch(boolean disable) {
		disableTouch = disable;
	}

	public void scheduleFrame() {
		ready = false;
		postInvalidate();
	}

	/** Re-added by the window: the next draw tells it (event 10) to drop the stand-in image. */
	public void releaseItems() {
		swapPending = true;
		ready = false;
	}

	/** Drops a drag and scrolls the content back to its origin. */
	public void resetDial() {
		dragging = false;
		stopScroll();
		scroller.startScroll(getScrollX(), getScrollY(), -getScrollX(), -getScrollY());
		post(refreshTask);
	}

	public void stopScroll() {
		scroller.forceFinished(true);
		removeCallbacks(refreshTask);
	}

	/** One step of the scroll started by resetDial. */
	public static void tickScroll(DeskTopCallView view) {
		if (view.scroller.computeScrollOffset()) {
			view.scrollTo(view.scroller.getCurrX(), view.scroller.getCurrY());
			view.post(view.refreshTask);
		}
	}

	public int getDialScrollWidth() {
		return arrow.getWidth();
	}

	public int getDialExtent() {
		return arrow.getHeight();
	}

	public int getSlideOffset() {
		return 0;
	}

	public int getDialProgress() {
		return arrow.getWidth();
	}

	public int getDialSpan() {
		return arrow.getHeight();
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		ready = true;
		if (swapPending) {
			swapPending = false;
			dispatchEvent(10, 0, 0, null);
		}
		if (!hintSent) {
			hintSent = true;
			dispatchEvent(9, 0, 0, null);
		}
		if (dialVisible && arrow != null) {
			canvas.drawBitmap(arrow, dragging ? dialX : getScrollX(), dragging ? dialY : getScrollY(), paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (disableTouch) {
			return false;
		}
		boolean handled = touchHandler.onTouchEvent(event);
		int action = event.getAction();
		if (dragging && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
			dragging = false;
			dispatchEvent(3, dialX, dialY, null);
		}
		return handled || action == MotionEvent.ACTION_DOWN;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return true;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		if (!dialEnabled) {
			dispatchEvent(7, 0, 0, null);
		} else {
			((DesktopCallService) ServiceRegistry.getService("DesktopCallService")).openDesktopCallActivity(getContext());
		}
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		if (!dragging) {
			return false;
		}
		dialX = Math.max(0, dialX - (int) distanceX);
		dialY = Math.max(0, dialY - (int) distanceY);
		invalidate();
		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		if (dialEnabled) {
			dragging = true;
			dispatchEvent(5, dialX, dialY, null);
		}
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return false;
	}
}
