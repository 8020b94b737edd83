/*
 * Lays out visible children side by side as full-width pages and lets the user switch pages by
 * dragging. onInterceptTouchEvent takes the gesture from the children once a horizontal move
 * passes touch slop or while an animation is still running; onTouchEvent then follows the finger
 * with scrollBy and, on release, picks the next or previous page by fling velocity or else the
 * nearest page. Page moves run through a Scroller that computeScroll advances frame by frame, and
 * currentPage changes go to the listener.
 */
package com.tencent.qqphonebook.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import unnamed.ScrollRangeListener;

public class ScrollLayout extends ViewGroup {

    private Scroller scroller;

    /**
     * Updated when a move to a page starts, not when its animation ends.
     */
    private int currentPage;

    private float lastX;
    private float lastY;

    private static final int touchState_rest = 0;
    private static final int touchState_scrolling = 1;
    private int touchState = touchState_rest;

    private VelocityTracker velocityTracker;
    private int touchSlop;

    private boolean cycleEffect = false;
    /**
     * Animation length in milliseconds per pixel: the duration is this factor times the distance,
     * e.g. 2 × 480 = 960 ms for one 480-pixel page.
     */
    private float scrollTimeFactor = 2;
    /**
     * In pixels per second, because velocity is computed over 1000 ms units.
     */
    private int snapVelocity = 600;
    private ScrollRangeListener pageChangeListener;

    public ScrollLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initScroller(context);
    }

    public void setScrollTimeFactor(float timeFactor) {
        scrollTimeFactor = timeFactor;
    }

    public void setSnapVelocity(int velocity) {
        snapVelocity = velocity;
    }

    public void setPageChangeListener(ScrollRangeListener listener) {
        pageChangeListener = listener;
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initScroller(context);
    }

    private void initScroller(Context context) {
        scroller = new Scroller(context);

        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Children are placed from x 0 in this view's own coordinates at their measured sizes, each
     * right after the last, and GONE children take no space. Example: two 480-wide children land
     * at 0..480 and 480..960.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int multiplierX = 0;
        int multiplierY = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);

            if (child.getVisibility() != GONE) {
                int childWidth = child.getMeasuredWidth();
                child.forceLayout();
                child.layout(multiplierX, multiplierY,
                             multiplierX + childWidth,
                             multiplierY + child.getMeasuredHeight());
                multiplierX += childWidth;
            }
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        final int width = MeasureSpec.getSize(widthSpec);
        super.onMeasure(widthSpec, heightSpec);

        // Every child is measured with this view's own specs, so with an exact width each is one
        // page wide; the scrollTo then keeps the current page in view after a resize, e.g. page 2
        // at width 480 scrolls to 960.
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(widthSpec, heightSpec);
        }

        scrollTo(currentPage * width, 0);
    }

    private void snapToNearestPage(int velocity) {
        final int screenWidth = getWidth();
        // Adding half a width rounds to the nearest page: with width 480, scrollX 700 gives 940 /
        // 480 = 1 and 730 gives 970 / 480 = 2.
        final int whichPage = (getScrollX() + (screenWidth / 2)) / screenWidth;
        smoothScrollToPage(whichPage, velocity);
    }

    private void smoothScrollToPage(int wantPage, int velocity) {
        final int delta;

        // Clamped to 0..childCount-1; when the view already sits on that page nothing happens and
        // the listener is not called.
        wantPage = Math.max(0, Math.min(wantPage, getChildCount() - 1));

        if (getScrollX() != (getWidth() * wantPage)) {
            delta = getWidth() * wantPage - getScrollX();
            scroller.startScroll(getScrollX(), 0, delta, 0,
                                 (int) (scrollTimeFactor * Math.abs(delta)));
            invalidate();

            setCurrentPage(wantPage);
        }
    }

    public int getCurrentScreen() {
        return currentPage;
    }

    public void scrollToPage(int wantPage) {
        wantPage = Math.max(0, Math.min(wantPage, getChildCount() - 1));
        // Stopping a running animation first keeps computeScroll from moving the view away from
        // the jump target.
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        scrollTo(getWidth() * wantPage, 0);

        setCurrentPage(wantPage);
    }

    private void setCurrentPage(int wantPage) {
        if (currentPage != wantPage) {
            if (pageChangeListener != null) {
                pageChangeListener.onScrolled(currentPage,
                                              wantPage);
            }
            currentPage = wantPage;
        }
    }

    @Override
    public void computeScroll() {
        // Runs during drawing; while the Scroller is active each frame moves to its position and
        // posts another redraw for the next one.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Created lazily and recycled on ACTION_UP, so each gesture starts with fresh velocity
        // data.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);

        final int action = event.getAction();
        final float x = event.getX();
        final float y = event.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastX = x;
                break;

            case MotionEvent.ACTION_MOVE:
                // Moving the finger left gives a positive delta; nothing clamps here, so a drag
                // can pass the first or last page, and the clamp in smoothScrollToPage brings it
                // back on release.
                final int deltaX = (int) (lastX - x);
                lastX = x;

                scrollBy(deltaX, 0);
                break;

            case MotionEvent.ACTION_UP:
                final VelocityTracker velocity = velocityTracker;

                velocity.computeCurrentVelocity(1000);
                int velocityX = (int) velocity.getXVelocity();

                // A positive velocity means the finger moved right, toward the previous page.
                // Example: with snapVelocity 600, a release at 900 px/s on page 2 goes to page 1,
                // while on page 0 it falls through to the nearest-page snap.
                if (velocityX > this.snapVelocity &&
                    currentPage > 0) {
                    smoothScrollToPage(currentPage - 1, velocityX);

                } else if (velocityX < -this.snapVelocity &&
                           (currentPage < getChildCount() - 1)) {
                    smoothScrollToPage(currentPage + 1, velocityX);
                } else {
                    snapToNearestPage(velocityX);
                }

                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }

                touchState = touchState_rest;
                break;

            case MotionEvent.ACTION_CANCEL:
                touchState = touchState_rest;
                break;

            default:
                break;
        }

        // Always true, so the rest of the gesture keeps arriving here.
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        boolean intercept = false;

        if ((action == MotionEvent.ACTION_MOVE) &&
                (touchState != touchState_rest)) {
            intercept = true;
        } else {
            final float x = ev.getX();
            final float y = ev.getY();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    lastX = x;
                    lastY = y;

                    // A still-running animation sets the state to scrolling, so the down itself is
                    // intercepted and this view handles the gesture.
                    touchState = scroller.isFinished() ?
                                 touchState_rest : touchState_scrolling;
                    // In cycle mode, a touch down on the first page jumps without animation to
                    // page count-2, and on the last page to page 1.
                    if (cycleEffect) {
                        if (currentPage == 0) {
                            currentPage = getChildCount() - 2;
                            scrollToPage(currentPage);
                        } else if (currentPage == (getChildCount() - 1)) {
                            currentPage = 1;
                            scrollToPage(currentPage);
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    final int xDiff = (int) Math.abs(lastX - x);

                    if (xDiff > touchSlop) {
                        touchState = touchState_scrolling;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    touchState = touchState_rest;
                    break;
                default:
                    break;
            }

            intercept = touchState != touchState_rest;
        }

        return intercept;
    }

    public void setCycleEffect(boolean cycle) {
        cycleEffect = cycle;
    }

    public void snapToStart() {
        if (cycleEffect) {
            scrollToPage(1);
        } else {
            scrollToPage(0);
        }
    }
}
