/*
 * Draws one extra header view over the top rows of a ListView; the header is never added as a
 * child. setAdapter keeps the adapter when it is a PinnedAdapter, and onMeasure sizes the header.
 * onLayout places the header at the top and calls updatePinnedHeader for the first visible
 * position, and dispatchDraw draws it after the rows so it covers them. A header needs an adapter
 * that is a PinnedAdapter, since updatePinnedHeader calls it whenever a header is set.
 */
package com.tencent.qqpimsecure.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import unnamed.PinnedAdapter;

public class PinnedHeaderListView extends ListView {
    private PinnedAdapter pinnedAdapter;
    private View pinnedHeader;
    /**
     * Measured size of the header, refreshed on each onMeasure and used for every layout of the
     * header.
     */
    private int headerWidth, headerHeight;
    /**
     * Set only by updatePinnedHeader; a state other than 0, 1 or 2 leaves the previous value.
     */
    private boolean headerVisible;

    public PinnedHeaderListView(final Context context) {
        super(context);
    }

    public PinnedHeaderListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderListView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Set the pinned header view.
     * 
     * @param headerView
     *            the pinned header
     */
    public void setPinnedHeaderView(View headerView) {
        this.pinnedHeader = headerView;
        if (this.pinnedHeader != null) {
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    /**
     * @see android.widget.ListView#setAdapter(android.widget.ListAdapter)
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);

        if (adapter instanceof PinnedAdapter) {
            pinnedAdapter = (PinnedAdapter)adapter;
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.pinnedHeader != null) {
            // The header is not a child, so it has to be measured here with the list's own specs.
            measureChild(this.pinnedHeader, widthMeasureSpec, heightMeasureSpec);
            this.headerWidth = this.pinnedHeader.getMeasuredWidth();
            this.headerHeight = this.pinnedHeader.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        super.onLayout(changed, l, t, r, b);
        if (this.pinnedHeader != null) {
            this.pinnedHeader.layout(0, 0, this.headerWidth, this.headerHeight);
            updatePinnedHeader(getFirstVisiblePosition());
        }
    }

    /**
     * Shows, hides or pushes up the pinned header for the given first visible position.
     * 
     * @param position
     *            position to get the header for
     */
    public void updatePinnedHeader(int position) {
        if (pinnedHeader != null) {
            // State 0 hides the header, state 1 pins it fully opaque at the top, and state 2 lets
            // the first row's bottom push it up and fade it.
            int state = pinnedAdapter.getPinnedState(position);
            switch (state) {
                case 0:
                    headerVisible = false;
                    break;
                case 1:
                    pinnedAdapter.configurePinnedHeader(pinnedHeader, position, 255);
                    if (pinnedHeader.getTop() != 0) {
                        pinnedHeader.layout(0, 0, headerWidth, headerHeight);
                    }
                    headerVisible = true;
                    break;
                case 2:
                    View firstView = getChildAt(0);
                    int bottom = firstView.getBottom();
                    int headerHeight = pinnedHeader.getHeight();
                    int y;
                    int alpha;
                    // Example: header height 40 and first row bottom 30 give y = -10 and alpha =
                    // 255 * 30 / 40 = 191; a bottom of 40 or more keeps the header at 0 and fully
                    // opaque.
                    if (bottom < headerHeight) {
                        y = (bottom - headerHeight);
                        alpha = 255 * (headerHeight + y) / headerHeight;
                    }
                    else {
                        y = 0;
                        alpha = 255;
                    }
                    pinnedAdapter.configurePinnedHeader(pinnedHeader, position, alpha);
                    // The header is laid out again only when its top has to move.
                    if (pinnedHeader.getTop() != y) {
                        pinnedHeader.layout(0, y, headerWidth, this.headerHeight + y);
                    }
                    headerVisible = true;
                    break;
            }
        }
    }

    /**
     * @see android.widget.AbsListView#dispatchDraw(android.graphics.Canvas)
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerVisible && pinnedHeader != null) {
            // drawChild is needed because the header is not in the child list, so
            // super.dispatchDraw never draws it.
            drawChild(canvas, pinnedHeader, getDrawingTime());
        }
    }
}
