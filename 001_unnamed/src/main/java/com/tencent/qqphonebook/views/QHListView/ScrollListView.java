/*
 * Extends a list so that, while it rests at its top on the first page of data, dragging down pulls
 * the content past its top edge and releasing springs it back. A GestureDetector with a
 * ScrollGestureListener and a SmoothScroller receive this view, and the static accessors expose
 * its offset, pull and animation state to them. For each event, dispatchTouchEvent decides whether
 * the detector takes it, rewrites the action passed to the base list, and updates a three-layer
 * background and an optional header listener from the offset. When a DataListLoader is set and
 * search mode is off, the scrollbar is computed from the loader's total count and first index,
 * including the pull offset.
 */
package com.tencent.qqphonebook.views.QHListView;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ListView;

import unnamed.ActivityLauncher;
import unnamed.SmoothScroller;
import unnamed.DataListLoader;
import unnamed.DrawableStack;
import unnamed.ScrollGestureListener;
import unnamed.HeaderStateListener;
import unnamed.Logger;
import unnamed.ScrollDirectionListener;

public class ScrollListView extends ListView {

    /**
     * Boundary in pixels for the header state. The constructor replaces the initial 35 with a
     * negated value, so offsets more negative than it give listener state 0 and background layer
     * 2.
     */
    private int threshold = 35;

    private int maxOffset;

    /**
     * The max pull-down distance: a quarter of the height, negative.
     */
    private int minOffset;

    /**
     * The ratio of scroll distance and the max scroll or pull up length.
     */
    private float scaleFactor;

    /**
     * Vertical scroll of the content, 0 at rest. It is negative while pulled down, and
     * clampAndScroll keeps it at or above minOffset.
     */
    private int scrollOffset;

    /**
     * Set through an accessor. While it is positive and the detector has not consumed the event,
     * dispatchTouchEvent resends a down action once.
     */
    private int pendingFlingOffset;

    /**
     * While true, dispatchTouchEvent drops every event and returns true. startBounceBack sets it,
     * and only the setAnimating accessor clears it.
     */
    private boolean animating = false;

    private float lastTouchY;

    private boolean pulled = false;// 已下拉出现空白,回弹时不能继续

    private boolean touchHandled = false;

    private boolean addTouchDown = true;//是否需要再发一个touch down事件

    private DataListLoader dataLoader;

    private ScrollDirectionListener scrollListener = null;

    private HeaderStateListener headerListener;

    private boolean searchMode = false;

    /**
     * Guards the one-time ACTION_DOWN resend. It is set back to true whenever the detector
     * consumes an event.
     */
    private boolean passThrough = true;

    private DrawableStack drawableBackground;

    private GestureDetector gestureDetector;

    private SmoothScroller bounceScroller;

    // Accessors used by the gesture listener and the bounce scroller.
    public static int getScrollOffset(ScrollListView view) {
        return view.scrollOffset;
    }

    public static int setPendingFlingOffset(ScrollListView view, int offset) {
        view.pendingFlingOffset = offset;
        return offset;
    }

    public static void accessUpdateHeaderState(ScrollListView view, boolean pressed, int y) {
        view.updateHeaderState(pressed, y);
    }

    public static boolean setTouchHandled(ScrollListView view, boolean handled) {
        view.touchHandled = handled;
        return handled;
    }

    public static int getMinOffset(ScrollListView view) {
        return view.minOffset;
    }

    public static int addScrollOffset(ScrollListView view, int delta) {
        return view.scrollOffset += delta;
    }

    public static boolean setPulled(ScrollListView view, boolean pulled) {
        view.pulled = pulled;
        return pulled;
    }

    public static int getMaxOffset(ScrollListView view) {
        return view.maxOffset;
    }

    public static boolean setAnimating(ScrollListView view, boolean animating) {
        view.animating = animating;
        return animating;
    }

    public static float getScaleFactor(ScrollListView view) {
        return view.scaleFactor;
    }

    public static void accessClampAndScroll(ScrollListView view) {
        view.clampAndScroll();
    }

    public ScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        pendingFlingOffset = 0;
        headerListener = null;
        gestureDetector = new GestureDetector(new ScrollGestureListener(this, null));
        bounceScroller = new SmoothScroller(this, null);

        // Background layers: index 0 wraps the cache colour hint, index 1 a fixed colour read from
        // resources, and index 2 the background the view already had. updateHeaderState picks
        // among them.
        Drawable[] list = new Drawable[3];
        list[0] = new ColorDrawable(getCacheColorHint());
        list[1] = new ColorDrawable(context.getResources().getColor(
                2131296311));
        list[2] = getBackground();
        drawableBackground = new DrawableStack(list);
        setBackgroundDrawable(drawableBackground);
        // The value from ActivityLauncher.dpToPx for 35 is negated so it can be compared with
        // negative scroll offsets.
        threshold = -1 * ActivityLauncher.dpToPx(context, 35.0F);
    }

    /**
     * 可以自己设置背景
     *
     * @param list 长度为3且必须是渐变的drawable list
     */
    public void setDrawableList(Drawable[] list) {
        // A null or empty array keeps the current background. Any other array replaces the whole
        // layer stack.
        if (list != null && list.length >= 1) {
            drawableBackground = new DrawableStack(list);
            setBackgroundDrawable(drawableBackground);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        try {
            super.onLayout(changed, l, t, r, b);
            // Recomputed on every layout from the current height. For a height of 800, minOffset
            // is -200, scaleFactor is -0.005 and maxOffset is -150.
            minOffset = (int) (getHeight() * -0.25);
            // A zero height leaves scaleFactor at its previous value instead of dividing by zero.
            if (minOffset != 0) {
                scaleFactor = 1.0f / minOffset;
            }
            // Shifting a negative value right by two rounds toward negative infinity, so a
            // minOffset of -201 gives -603 >> 2 = -151.
            maxOffset = (minOffset * 3) >> 2; // *0.75
        } catch (Exception e) {
            Logger.e("ScrollListView", e);
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean retval = true;
        boolean headerPressed = false;
        int action = ev.getAction();
        // During a bounce animation no event reaches the list or the detector, and true is
        // returned so the event counts as handled.
        if (!this.animating) {
            boolean isFirstPage = this.dataLoader == null ? true : this.dataLoader.isFirstPage();
            // The pull gesture is offered only when the first item is shown, there is at least one
            // child, and the loader is absent or reports its first page.
            if (getFirstVisiblePosition() == 0 && getChildCount() > 0 && isFirstPage) {
                // If the first row has moved at all from the top edge, there is no pull for this
                // event.
                if (getChildAt(0).getTop() == 0 && gestureDetector != null) {
                    retval = gestureDetector.onTouchEvent(ev);
                    // Releasing after a pull starts the spring-back and turns the release into a
                    // cancel, so the list does not finish it as a tap.
                    if (pulled && action == MotionEvent.ACTION_UP) {
                        startBounceBack();
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                        pulled = false;
                        invalidate();
                        headerPressed = true;
                    } else if (retval) {
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                        passThrough = true;
                        invalidate();
                        headerPressed = true;
                    } else if (pendingFlingOffset > 0) {
                        if (passThrough) {
                            ev.setAction(MotionEvent.ACTION_DOWN);
                            passThrough = false;
                        }
                    } else if (pulled) {
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                        headerPressed = true;
                    } else if (action == MotionEvent.ACTION_DOWN) {
                        passThrough = false;
                    }
                } else {
                    retval = false;
                }
            } else {
                // Away from the top, the direction listener hears about moves and the base list
                // handles the event normally.
                notifyScrollDirection(ev);
                retval = false;
            }

            // Runs for every event outside animation, so the background goes back to layer 0 as
            // soon as an event is not marked as header-pressed.
            updateHeaderState(headerPressed, scrollOffset);

            try {
                // The list's result is OR-ed in, so the method reports handled if either the
                // detector or the list handled the event. An exception from the list is printed
                // and swallowed.
                retval |= super.dispatchTouchEvent(ev);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return retval;
    }

    public void setADDTouchDown(boolean addTouchDown) {
        this.addTouchDown = addTouchDown;
    }

    public void setScrollListViewStateListener(ScrollDirectionListener listen) {

        this.scrollListener = listen;
    }

    public void setScrollListHeaderStateListener(HeaderStateListener listen) {
        this.headerListener = listen;
    }


    private void notifyScrollDirection(MotionEvent e) {
        if (scrollListener != null && e.getAction() == MotionEvent.ACTION_MOVE) {
            // A move of less than 2 pixels from the last recorded move reports 0, and larger moves
            // report 1. Only moves store a position, so the first move of a gesture is compared
            // with the last move of the previous one.
            boolean b = e.getY() - lastTouchY < 2.0f && e.getY() - lastTouchY > -2.0f;
            scrollListener.onScrollDirection(b ? 0 : 1);
            lastTouchY = e.getY();
        }
    }


    private void updateHeaderState(boolean pressed, int y) {
        if (getAdapter() == null) {
            return;
        }
        // When all adapter items are already on screen, the background is never shown pressed.
        if (getChildCount() >= getAdapter().getCount()) {
            pressed = false;
        }
        if (headerListener != null) {
            // The listener gets 0 when the offset is beyond the threshold and 1 otherwise, whether
            // or not the header is pressed.
            if (y < threshold) {
                headerListener.onHeaderStateChanged(0);
            } else {
                headerListener.onHeaderStateChanged(1);
            }
        }
        // Layer 0 when not pressed, 2 when pressed past the threshold, and 1 when pressed but not
        // past it.
        int state = 0;
        if (pressed) {
            if (y < threshold) {
                state = 2;
            } else {
                state = 1;
            }
        }
        drawableBackground.selectLayer(state);
    }

    private void clampAndScroll() {
        // The offset is clamped at minOffset, a quarter of the height, before scrolling. A
        // negative scroll position shows the content shifted down.
        if (scrollOffset < minOffset) {
            scrollOffset = minOffset;
        }
        scrollTo(0, scrollOffset);
    }


    public void startBounceBack() {
        if (scrollOffset < 0 && !this.animating) {
            // The scroller gets the positive distance back to zero, so an offset of -120 asks it
            // to cover 120.
            bounceScroller.start(new DecelerateInterpolator(), -scrollOffset);
            animating = true;
        }
    }

    @Override
    protected int computeVerticalScrollOffset() {
        if (searchMode || dataLoader == null) {
            return super.computeVerticalScrollOffset();
        }
        // In smooth mode positions are in hundredths of an item. For first index 10, with the
        // first child's top at -30 and height 60, pos is 1000 + 50 = 1050. A pull of -100 pixels
        // on an 800-high view with 50 items then subtracts 625 before clamping at 0.
        int count = dataLoader.getTotalCount();
        int first = dataLoader.getAdjustedFirstIndex();
        int childsCount = getChildCount();
        if (first < 0 || childsCount <= 0) {
            return 0;
        }

        if (isSmoothScrollbarEnabled()) {
            int pos = first * 100;

            int childSize = 0;
            View child = this.getChildAt(0);
            int top = child.getTop();
            childSize = child.getHeight();

            // If the first child has zero height, the second child is used. If both are zero high,
            // the method ends up returning 0.
            if (childSize == 0 && childsCount > 1) {
                child = this.getChildAt(1);
                top = child.getTop();
                childSize = child.getHeight();
            }

            if (childSize > 0) {
                pos -= (top * 100 / childSize);
                int offset = (int) (count * ((float) scrollOffset / getHeight()) * 100);
                pos += offset;
                pos = Math.max(pos, 0);
                return pos;
            }
        } else {
            // Non-smooth mode picks a representative index: 0 at the start, the total count when
            // the last item is shown, and otherwise the middle of the visible rows.
            int index;
            if (first == 0) {
                index = 0;
            } else if (first + childsCount == count) {
                index = count;
            } else {
                index = first + childsCount / 2;
            }

            return (int) ((float) index / count * childsCount + first);
        }

        return 0;
    }

    @Override
    protected int computeVerticalScrollRange() {
        if (searchMode || dataLoader == null) {
            return super.computeVerticalScrollRange();
        }
        int count = dataLoader.getTotalCount();

        if (isSmoothScrollbarEnabled()) {
            // Smooth range is 100 per item plus the absolute pull in the same units, so pulling
            // enlarges the range and shrinks the thumb. 50 items with a -100 pull on an 800-high
            // view give 5000 + 625 = 5625.
            int result = count * 100;
            result = Math.max(result, 0);
            if (scrollOffset != 0) {
                int offset = (int) (count * ((float) scrollOffset / getHeight()) * 100);
                result += Math.abs(offset);
            }
            return result;
        }

        return count;
    }

    @Override
    protected int computeVerticalScrollExtent() {
        if (searchMode || dataLoader == null) {
            return super.computeVerticalScrollExtent();
        }

        int count = getChildCount();
        if (count > 0) {
            if (isSmoothScrollbarEnabled()) {
                // Extent is 100 per visible child, minus the hidden parts of the first and last
                // child. Take 8 children: the first at top -30 with height 60, and the last 80
                // high ending 20 pixels below an 800-high view. That gives 800 - 50 - 25 = 725.
                int extent = count * 100;

                View view = getChildAt(0);
                final int top = view.getTop();
                int childSize = view.getHeight();
                if (childSize > 0) {
                    extent += (top * 100 / childSize);
                }

                view = getChildAt(count - 1);
                final int bottom = view.getBottom();
                childSize = view.getHeight();
                final int height = getHeight();
                if (childSize > 0) {
                    extent -= ((bottom - height) * 100 / childSize);
                }

                return extent;
            } else {
                // Non-smooth mode reports one unit, the same per-item scale as the count returned
                // for the range.
                return 1;
            }
        }

        return super.computeVerticalScrollExtent();
    }

    public void setDataLoader(DataListLoader dataLoader) {
        this.dataLoader = dataLoader;
    }

    /**
     * Search mode switches back to the base list's scrollbar calculations even when a loader is
     * set.
     */
    public void setSearchState(boolean searchMode) {
        this.searchMode = searchMode;
    }
}
