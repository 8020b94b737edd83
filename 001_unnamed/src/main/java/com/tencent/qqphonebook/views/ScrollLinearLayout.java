/*
 * Hides and reveals a strip made of every child except the one with id layout_contact by scrolling
 * the layout sideways. scrollOffset runs from 0 to foldWidth, the strip's total width, and starts
 * at foldWidth with the view scrolled by that amount. Horizontal drags move the offset through the
 * gesture detector; when a drag is released between the edges, snapToNearestEdge starts the
 * animator toward the nearer edge. Pushing past an edge clamps the offset, notifies the fold
 * listener and resizes the contact child.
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

import com.tencent.qqphonebook.R;

import unnamed.AppContext;
import unnamed.ActivityLauncher;
import unnamed.LinearScrollAnimator;
import unnamed.ScrollFinishListener;
import unnamed.ScrollLinearLayoutHandler;
import unnamed.ScrollLinearLayoutPostLayoutTask;

public class ScrollLinearLayout extends LinearLayout implements
    GestureDetector.OnGestureListener {

    private int scrollOffset;

    /**
     * Sum of the non-contact children's widths, taken at the first layout; while it stays zero it
     * is recomputed on every layout.
     */
    private int foldWidth = 0;
    private int halfFoldWidth = 0;

    private GestureDetector gestureDetector;
    private boolean dragging = false;
    /**
     * Blocks new snaps while true; this class only sets it, and it is cleared through
     * setAnimating.
     */
    private boolean animating = false;
    private Handler scrollHandler = new ScrollLinearLayoutHandler(this);
    private LinearScrollAnimator pageScroller;
    private ScrollFinishListener foldFinishListener;

    public static int addScrollOffset(ScrollLinearLayout v, int value) {
        return v.scrollOffset += value;
    }

    public static Handler getScrollHandler(ScrollLinearLayout layout) {
        return layout.scrollHandler;
    }

    public static boolean setAnimating(ScrollLinearLayout layout, boolean value) {
        return layout.animating = value;
    }

    public static int getScrollOffset(ScrollLinearLayout layout) {
        return layout.scrollOffset;
    }

    public static ScrollFinishListener getFoldFinishListener(ScrollLinearLayout layout) {
        return layout.foldFinishListener;
    }

    public static void updateContactWidth(ScrollLinearLayout layout) {
        layout.updateContactLayout();
    }

    public ScrollLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        gestureDetector = new GestureDetector(this);
        setLongClickable(true);

        pageScroller = new LinearScrollAnimator(this, null);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * Passes a delta, not a position. Example with foldWidth 200: offset 70 is below 100, so the
     * delta is -70 and it ends at 0; offset 130 gives +70 and ends at 200. Called at an edge it
     * toggles to the other edge; touch handling only calls it strictly between them.
     */
    public void snapToNearestEdge() {
        if (animating) {
            return;
        }
        int oldOffset = scrollOffset;
        int targetOffset;
        if (scrollOffset == 0) {
            targetOffset = foldWidth;
        } else if (scrollOffset == foldWidth) {
            targetOffset = -foldWidth;
        } else if (scrollOffset < halfFoldWidth) {
            targetOffset = -scrollOffset;
        } else {
            targetOffset = foldWidth - scrollOffset;
        }

        pageScroller.start(new DecelerateInterpolator(), targetOffset);
        animating = true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (foldWidth == 0) {
            int i;
            int sum = 0;
            int ChildCount = getChildCount();
            for (i = 0; i < ChildCount; ++i) {
                View v = getChildAt(i);
                if (v.getId() == R.id.layout_contact) {
                    continue;
                }
                sum += v.getWidth();
            }
            foldWidth = sum;
            halfFoldWidth = foldWidth >> 1;
            // Starts folded: scrolled by the whole fold width, with the offset kept in step.
            scrollTo(foldWidth, 0);
            scrollOffset = foldWidth;
        }
        if (changed) {
            // After a layout change, a follow-up task is posted on scrollHandler to run 200 ms
            // later.
            scrollHandler.postDelayed(new ScrollLinearLayoutPostLayoutTask(this), 200);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean res = false;
        if (dragging && event.getAction() == MotionEvent.ACTION_UP) {
            // A drag released at either edge needs no snap, since clampScroll has already stopped
            // it there.
            if (scrollOffset <= 0 || scrollOffset >= foldWidth) {
                res = false;
            } else {
                snapToNearestEdge();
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
        // distanceX is the previous x minus the current x, so a leftward swipe is positive and
        // raises the offset toward foldWidth; mostly vertical moves are left alone.
        if (Math.abs(distanceY) > Math.abs(distanceX)) {
            res = false;
        } else if (!dragging &&
                   distanceX > ActivityLauncher.dpToPx(AppContext.context, -25.0F) &&
                   distanceX < 0) {
            // small backward moves are ignored until a drag has started
            res = false;
        } else if (scrollOffset == foldWidth && distanceX > 0) {
            res = false;
        } else if (scrollOffset == 0 && distanceX < 0) {
            res = false;
        } else {
            // The float distance is truncated when added, e.g. 100 plus 12.7 gives 112.
            scrollOffset += distanceX;
            clampScroll();
            dragging = true;
            res = true;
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
     * Overshooting the upper bound reports false and the lower bound true to the fold listener,
     * and both resize the contact child; offsets in between only scroll.
     */
    private void clampScroll() {
        if (scrollOffset > foldWidth) {
            scrollOffset = foldWidth;
            if (foldFinishListener != null) {
                foldFinishListener.onScrollEnd(false);
            }
            updateContactLayout();
        } else if (scrollOffset < 0) {
            scrollOffset = 0;
            if (foldFinishListener != null) {
                foldFinishListener.onScrollEnd(true);
            }
            updateContactLayout();
        }
        scrollTo(scrollOffset, 0);
    }

    /**
     * Only the first child with the contact id is resized, keeping its height, and its width grows
     * with the offset. Example: width 480 and foldWidth 200 give 480 at offset 200 and 280 at
     * offset 0.
     */
    private void updateContactLayout() {
        int i;
        int ChildCount = getChildCount();
        for (i = 0; i < ChildCount; ++i) {
            View v = getChildAt(i);
            if (v.getId() == R.id.layout_contact) {
                v.setLayoutParams(new LayoutParams(getWidth() - foldWidth +
                                                   scrollOffset,
                                                   v.getLayoutParams().height));
                break;
            }
        }
        requestLayout();
    }

    public void setOnFoldFinishListener(ScrollFinishListener listener) {
        foldFinishListener = listener;
    }
}
