package com.tencent.qqphonebook.views.datepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.WheelAdapter;
import unnamed.WheelChangedListener;

/**
 * A wheel of the date and time pickers: shows its adapter's item and the two items above and
 * below it; dragging turns the wheel an item per item height, a tap above or below the middle
 * turns it by one. A cyclic wheel runs on from its last item to its first. The listeners hear
 * every change of the current item.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    /** The items' text size in pixels, set by the pickers. */
    public int textSize;

    private WheelAdapter adapter;
    private int currentItem;
    private boolean cyclic;
    private final List<WheelChangedListener> changedListeners = new ArrayList<WheelChangedListener>();
    private final List<WheelChangedListener> changingListeners = new ArrayList<WheelChangedListener>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downY;
    private float lastY;
    private boolean dragged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        textSize = (int) (18 * getResources().getDisplayMetrics().scaledDensity);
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
        this.cyclic = cyclic;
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
        if (cyclic) {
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
            if (cyclic && count > 0) {
                index = (index % count + count) % count;
            }
            if (index < 0 || index >= count) {
                continue;
            }
            paint.setColor(offset == 0 ? Color.BLACK : adapter.isEnabled(index) ? Color.GRAY : Color.LTGRAY);
            String text = adapter.getItem(index);
            canvas.drawText(text == null ? "" : text, getWidth() / 2f,
                    middle + offset * itemHeight + textSize / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                int steps = (int) ((lastY - event.getY()) / itemHeight());
                if (steps != 0) {
                    dragged = true;
                    lastY -= steps * itemHeight();
                    setCurrentItem(currentItem + steps);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged && Math.abs(event.getY() - downY) < itemHeight() / 2) {
                    float fromMiddle = event.getY() - getHeight() / 2f;
                    if (Math.abs(fromMiddle) > itemHeight() / 2f) {
                        setCurrentItem(currentItem + (fromMiddle > 0 ? 1 : -1));
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
