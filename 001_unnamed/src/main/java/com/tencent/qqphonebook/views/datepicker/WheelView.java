package com.tencent.qqphonebook.views.datepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

import unnamed.WheelAdapter;
import unnamed.WheelChangedListener;
import unnamed.WheelGestureListener;
import unnamed.WheelScrollHandler;

/**
 * A wheel of the date and time pickers: shows its adapter's item and the two items above and
 * below it; dragging turns the wheel (WheelGestureListener), a fling runs on and stops on an item
 * (WheelScrollHandler), a tap above or below the middle turns it by one. A cyclic wheel runs on
 * from its last item to its first. The listeners hear
 * every change of the current item.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    /** The items' text size in pixels, set by the pickers. */
    public int textSize;

    private WheelAdapter adapter;
    private int currentItem;
    public boolean isCyclic;
    private final List<WheelChangedListener> changedListeners = new ArrayList<WheelChangedListener>();
    private final List<WheelChangedListener> changingListeners = new ArrayList<WheelChangedListener>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downY;
    private final GestureDetector gestureDetector;
    private final Scroller scroller;
    private final Handler animationHandler = new WheelScrollHandler(this);
    private boolean isScrollingPerformed;
    /** Pixels the items are drawn off their place while the wheel turns. */
    private int scrollingOffset;
    private int lastScrollY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        textSize = (int) (18 * getResources().getDisplayMetrics().scaledDensity);
        gestureDetector = new GestureDetector(context, new WheelGestureListener(this));
        gestureDetector.setIsLongpressEnabled(false);
        scroller = new Scroller(context);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        int count = itemCount();
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        this.isCyclic = cyclic;
        invalidate();
    }

    public void addChangedListener(WheelChangedListener listener) {
        changedListeners.add(listener);
    }

    public void addChangingListener(WheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Makes the item current (wrapped round on a cyclic wheel, else kept in range) and tells the listeners. */
    public void setCurrentItem(int index) {
        int count = itemCount();
        if (count == 0) {
            return;
        }
        if (isCyclic) {
            index = (index % count + count) % count;
        } else {
            index = Math.max(0, Math.min(count - 1, index));
        }
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        invalidate();
        for (WheelChangedListener listener : new ArrayList<WheelChangedListener>(changingListeners)) {
            listener.onValueChanged(this, old, index);
        }
        for (WheelChangedListener listener : new ArrayList<WheelChangedListener>(changedListeners)) {
            listener.onValueChanged(this, old, index);
        }
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private int itemHeight() {
        paint.setTextSize(textSize);
        return textSize * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxLength = adapter == null ? 2 : Math.max(2, adapter.getMaxTextLength());
        int width = textSize * (maxLength + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(itemHeight() * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = itemCount();
        int middle = getHeight() / 2;
        int itemHeight = itemHeight();
        for (int offset = -VISIBLE_ITEMS / 2; offset <= VISIBLE_ITEMS / 2; offset++) {
            int index = currentItem + offset;
            if (isCyclic && count > 0) {
                index = (index % count + count) % count;
            }
            if (index < 0 || index >= count) {
                continue;
            }
            paint.setColor(offset == 0 ? Color.BLACK : adapter.isEnabled(index) ? Color.GRAY : Color.LTGRAY);
            String text = adapter.getItem(index);
            canvas.drawText(text == null ? "" : text, getWidth() / 2f,
                    middle + offset * itemHeight + scrollingOffset + textSize / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && !isScrollingPerformed
                && Math.abs(event.getY() - downY) < itemHeight() / 2) {
            float fromMiddle = event.getY() - getHeight() / 2f;
            if (Math.abs(fromMiddle) > itemHeight() / 2f) {
                setCurrentItem(currentItem + (fromMiddle > 0 ? 1 : -1));
            }
        }
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            justify();
        }
        return true;
    }

    /** Moves the items by delta pixels; each whole item height turns the wheel by one item. */
    private void doScroll(int delta) {
        scrollingOffset += delta;
        int count = scrollingOffset / itemHeight();
        int pos = currentItem - count;
        if (!isCyclic && (pos < 0 || pos >= itemCount())) {
            // Past an end the wheel stays on its end item.
            pos = Math.max(0, Math.min(itemCount() - 1, pos));
            scrollingOffset = 0;
        } else {
            scrollingOffset -= count * itemHeight();
        }
        setCurrentItem(pos);
        invalidate();
    }

    /** Scrolls the rest of the offset away so that the nearest item stands in the middle. */
    private void justify() {
        lastScrollY = 0;
        int offset = scrollingOffset;
        if (Math.abs(offset) > itemHeight() / 2) {
            offset += offset < 0 ? itemHeight() : -itemHeight();
        }
        if (Math.abs(offset) > 1) {
            scroller.startScroll(0, 0, 0, offset, 400);
            setNextMessage(this, 1);
        } else {
            finishScrolling();
        }
    }

    public void finishScrolling() {
        isScrollingPerformed = false;
        invalidate();
    }

    public static boolean isScrollingPerformedOf(WheelView view) {
        return view.isScrollingPerformed;
    }

    public static void startScrolling(WheelView view) {
        view.isScrollingPerformed = true;
    }

    public static Scroller getScrollerOf(WheelView view) {
        return view.scroller;
    }

    public static Handler getAnimationHandlerOf(WheelView view) {
        return view.animationHandler;
    }

    public static void clearMessages(WheelView view) {
        view.animationHandler.removeMessages(0);
        view.animationHandler.removeMessages(1);
    }

    public static void setNextMessage(WheelView view, int what) {
        clearMessages(view);
        view.animationHandler.sendEmptyMessage(what);
    }

    public static int getLastScrollYOf(WheelView view) {
        return view.lastScrollY;
    }

    public static void setLastScrollY(WheelView view, int y) {
        view.lastScrollY = y;
    }

    public static int getCurrentItemOf(WheelView view) {
        return view.currentItem;
    }

    public static int getItemHeightOf(WheelView view) {
        return view.itemHeight();
    }

    public static int getScrollingOffsetOf(WheelView view) {
        return view.scrollingOffset;
    }

    public static WheelAdapter getAdapterOf(WheelView view) {
        return view.adapter;
    }

    public static void doScroll(WheelView view, int delta) {
        view.doScroll(delta);
    }

    public static void justify(WheelView view) {
        view.justify();
    }
}
