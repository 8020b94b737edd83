/*
 * Turns its children into full-width pages that the user drags sideways. dispatchTouchEvent passes
 * touch events to a GestureDetector; onScroll moves scrollOffset, and clampScroll keeps it within
 * 0..contentWidth, scrolls the view and reports page changes. When a drag ends away from both
 * edges, snapToNearestPage hands a signed offset delta to the animator. Static accessors let other
 * classes change the offset and the animating flag and reach the handler and fold listener.
 */
package com.tencent.qqphonebook.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import unnamed.ScrollFinishListener;
import unnamed.ScrollFirstGuideHandler;
import unnamed.ScrollOffsetListener;
import unnamed.ScrollFirstGuideAnimator;

public class ScrollFirstGuide extends LinearLayout implements
    GestureDetector.OnGestureListener {

    private int scrollOffset;
    /**
     * Offset at the last ACTION_DOWN; snapToNearestPage compares it with the current offset to
     * tell which way the drag went.
     */
    private int touchDownOffset;

    /**
     * Set once, at the first layout, to view width times child count, so later size changes are
     * not picked up; zero before then.
     */
    private int contentWidth = 0;
    private int halfPageWidth = 0;

    private int currentPage = 0;

    private GestureDetector gestureDetector;
    private boolean dragging = false;
    /**
     * Blocks new snaps while true; this class only sets it, and it is cleared through
     * setAnimating.
     */
    private boolean animating = false;
    private Handler scrollHandler = new ScrollFirstGuideHandler(this);
    private ScrollFirstGuideAnimator pageScroller;
    private ScrollFinishListener foldFinishListener;
    private ScrollOffsetListener pageChangeListener;

    public static int addScrollOffset(ScrollFirstGuide v, int value) {
        return v.scrollOffset += value;
    }

    public static Handler getScrollHandler(ScrollFirstGuide layout) {
        return layout.scrollHandler;
    }

    public static boolean setAnimating(ScrollFirstGuide layout, boolean value) {
        return layout.animating = value;
    }

    public static int getScrollOffset(ScrollFirstGuide layout) {
        return layout.scrollOffset;
    }

    public static void updatePageFromGuide(ScrollFirstGuide guideView,
            int index) {
        guideView.updateCurrentPage(index);
    }

    public static int getContentWidth(ScrollFirstGuide layout) {
        return layout.contentWidth;
    }

    public static ScrollFinishListener getFoldFinishListener(ScrollFirstGuide layout) {
        return layout.foldFinishListener;
    }

    public ScrollFirstGuide(Context context, AttributeSet attrs) {
        super(context, attrs);

        gestureDetector = new GestureDetector(this);
        setLongClickable(true);

        pageScroller = new ScrollFirstGuideAnimator(this);
    }

    public ScrollFirstGuide(Context context) {
        this(context, null);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * Works on the offset within the current page and yields a delta, not a position. Example with
     * width 480: offset 580 gives pageOffset 100; after a forward drag 100 < 120, so the delta is
     * -100 and the page settles at 480, while past 120 it would go on to 960. After a backward
     * drag the cut is 360, so 100 also goes back to 480.
     */
    public void snapToNearestPage() {
        if (animating) {
            return;
        }
        int oldOffset = scrollOffset;
        int targetOffset;
        // At either edge the delta is zero and the animator still starts with it.
        if (scrollOffset == 0) {
            targetOffset = 0;
        } else if (scrollOffset == contentWidth) {
            targetOffset = 0;
        } else {
            int pageOffset = scrollOffset % getWidth();
            if (touchDownOffset < scrollOffset) {
                if (pageOffset < halfPageWidth / 2) {
                    targetOffset = -pageOffset;
                } else {
                    targetOffset = getWidth() - pageOffset;
                }
            } else {
                if (pageOffset > halfPageWidth * 1.5) {
                    targetOffset = getWidth() - pageOffset;
                } else {
                    targetOffset = -pageOffset;
                }
            }
        }
        pageScroller.start(new DecelerateInterpolator(), targetOffset);
        animating = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int i;
        int ChildCount = getChildCount();
        // Each child gets layout params of the full measured size, so each fills exactly one page.
        for (i = 0; i < ChildCount; ++i) {
            getChildAt(i).setLayoutParams(
                new LayoutParams(MeasureSpec.getSize(widthMeasureSpec),
                                 MeasureSpec.getSize(heightMeasureSpec)));
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (contentWidth == 0) {
            contentWidth = getWidth() * getChildCount();
            halfPageWidth = getWidth() >> 1;
        }
        int i;
        int ChildCount1 = getChildCount();
        for (i = 0; i < ChildCount1; ++i) {
            getChildAt(i).setLayoutParams(
                new LayoutParams(getWidth(), getHeight()));
        }
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Captures touchDownOffset on ACTION_DOWN, then either ends a drag on ACTION_UP or lets the
     * detector try the event; either way the event still reaches the children, and a handled event
     * triggers a redraw.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean res = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownOffset = scrollOffset;
        }
        if (dragging && event.getAction() == MotionEvent.ACTION_UP) {
            // A drag released at either edge is left where it is and no snap starts.
            if (scrollOffset <= 0 || scrollOffset >= contentWidth) {
                res = false;
            } else {
                snapToNearestPage();
                res = true;
            }
            // Rewritten to a cancel before the children get it, so the finished drag does not
            // reach them as an up.
            event.setAction(MotionEvent.ACTION_CANCEL);
            dragging = false;
        } else if (gestureDetector != null) {
            if (gestureDetector.onTouchEvent(event)) {
                event.setAction(MotionEvent.ACTION_CANCEL);
                res = true;
            }
        }
        if (super.dispatchTouchEvent(event)) {
            res = true;
        }
        if (res) {
            invalidate();
        }
        return res;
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
        boolean res = false;
        // Mostly vertical moves are left alone. distanceX is the previous x minus the current x,
        // so a leftward swipe is positive and raises the offset; the float is truncated when
        // added, e.g. 100 plus 12.7 gives 112.
        if (Math.abs(distanceY) > Math.abs(distanceX)) {
            res = false;
        } else {
            if (scrollOffset == contentWidth &&
                distanceX > 0) {
                res = false;
            } else if (scrollOffset <= 0 && distanceX < 0) {
                res = false;
            } else {
                scrollOffset += distanceX;
                clampScroll();
                dragging = true;
                res = true;
            }
        }
        return res;
    }

    public void onLongPress(MotionEvent e) {

    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        return false;
    }

    /**
     * Only overshooting contentWidth notifies the fold listener; the lower bound is clamped
     * silently. The page is offset / width, e.g. 1000 / 480 gives page 2.
     */
    private void clampScroll() {
        if (scrollOffset > contentWidth) {
            scrollOffset = contentWidth;
            if (foldFinishListener != null) {
                foldFinishListener.onScrollEnd(false);
            }
        } else if (scrollOffset < 0) {
            scrollOffset = 0;
        }
        scrollTo(scrollOffset, 0);

        int newPage = scrollOffset / getWidth();
        updateCurrentPage(newPage);
    }

    public void setOnFoldFinishListener(ScrollFinishListener listener) {
        foldFinishListener = listener;
    }

    public void setPageChangeListener(ScrollOffsetListener listener) {
        pageChangeListener = listener;
    }

    /**
     * Listeners hear of a change only when the page differs, and get the old and new index.
     */
    private void updateCurrentPage(int newPage) {
        if (currentPage != newPage) {
            if (pageChangeListener != null) {
                pageChangeListener.onScrolled(currentPage, newPage);
            }
            currentPage = newPage;
        }
    }
}
