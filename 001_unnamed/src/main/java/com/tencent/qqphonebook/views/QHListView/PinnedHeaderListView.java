/*
 * Lists items while keeping a separate header view drawn over the top of the list. The header's
 * content, position and alpha follow the first visible item. The header is measured and laid out
 * alongside the list in onMeasure and onLayout, and every layout ends by calling
 * updatePinnedHeader with the first visible position. That method asks the ChildBinder adapter
 * what kind of item is at the top, then binds, moves or hides the header to match. dispatchDraw
 * paints the header after the list's own rows, so it sits above them.
 */
package com.tencent.qqphonebook.views.QHListView;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import unnamed.ChildBinder;
import unnamed.Logger;

public class PinnedHeaderListView extends ListView {
    // 视图附加到ListView
    /**
     * The pinned header.
     */
    private View pinnedHeader;

    /**
     * The header width.
     */
    private int headerWidth;

    /**
     * The header height.
     */
    private int headerHeight;

    /**
     * The header visible.
     */
    private boolean headerVisible;

    /**
     * The adapter.
     */
    private ChildBinder adapter;

    /**
     * Instantiates a new pinned header list view.
     *
     * @param context the context
     */
    public PinnedHeaderListView(Context context) {
        super(context);
    }

    /**
     * Instantiates a new pinned header list view.
     *
     * @param context the context
     * @param attrs the attrs
     */
    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Instantiates a new pinned header list view.
     *
     * @param context the context
     * @param attrs the attrs
     * @param defStyle the def style
     */
    public PinnedHeaderListView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Sets the pinned header view.
     *
     * @param view the new pinned header view
     */
    public void setPinnedHeaderView(View view) {
        // A null view removes the header. requestLayout makes sure a new header is measured and
        // placed before it is drawn.
        pinnedHeader = view;
        if (pinnedHeader != null) {
            // The list's fading edge is turned off only when a header is set, and it is not
            // restored when the header is cleared.
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // The cast throws ClassCastException for any adapter that is not a ChildBinder. A null
        // adapter is stored as null, which makes updatePinnedHeader do nothing.
        this.adapter = (ChildBinder) adapter;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (pinnedHeader != null) {
            // The header is measured with the list's own specs, so it can be as wide as the list.
            // Its measured size is kept for every later layout call.
            measureChild(pinnedHeader, widthMeasureSpec, heightMeasureSpec);
            headerWidth = pinnedHeader.getMeasuredWidth();
            headerHeight = pinnedHeader.getMeasuredHeight();
        }
    }

    // 布局
    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (pinnedHeader != null) {
            // Each layout first puts the header back at the top-left, then updatePinnedHeader
            // moves it for the current scroll position.
            pinnedHeader.layout(0, 0, headerWidth, headerHeight);
            updatePinnedHeader(getFirstVisiblePosition());
        }
    }

    /**
     * Update pinned header.
     *
     * @param firstVisibleItem the first visible item
     */
    // 更新视图
    public void updatePinnedHeader(int firstVisibleItem) {
        int alpha;
        if (adapter != null) {
            // Type 0 hides the header, type 1 shows it fully at the top, and type 2 pushes it
            // upward as the first row scrolls off. Any other value leaves the header as it was.
            switch (adapter.getChildType(firstVisibleItem)) {
                case 0:
                    headerVisible = false;
                    break;
                case 1:
                    adapter.bindChild(pinnedHeader, firstVisibleItem,
                            (alpha = 255));
                    // The header is laid out again only when an earlier type 2 push left it above
                    // the top.
                    if (pinnedHeader.getTop() != 0) {
                        pinnedHeader.layout(0, 0, headerWidth, headerHeight);
                    }
                    headerVisible = true;
                    break;

                case 2:
                    int top = 0;
                    View firstChild = getChildAt(0);
                    // With no children yet, the header keeps its previous visibility.
                    if (firstChild != null) {
                        View tmp = getChildAt(1);
                        if (tmp != null) {
                            Logger.d("test", "top=" + tmp.getTop());
                        }
                        int bottom = firstChild.getBottom();
                        // This local shadows the measured-height field and reads the header's
                        // current laid-out height instead.
                        int headerHeight = this.pinnedHeader.getHeight();
                        Logger.d("test", "bottom =" + bottom);
                        Logger.d("test", "headerHeight = " + headerHeight);

                        // When the first row's bottom is above the header's bottom, the header
                        // slides up by the difference and fades in proportion. With header height
                        // 60 and bottom 45, top is -15 and alpha is 255*45/60 = 191.
                        if (bottom < headerHeight) {
                            top = bottom - headerHeight;
                            Logger.d("test", "y =" + top);
                            alpha = (255 * (headerHeight + top)) / headerHeight;
                        } else {
                            alpha = 255;
                            top = 0;
                        }
                        adapter.bindChild(pinnedHeader, firstVisibleItem, alpha);
                        // Layout is redone only when the offset has changed, keeping the measured
                        // width and height.
                        if (this.pinnedHeader.getTop() != top) {
                            Logger.d("test", "mHeaderView.getTop() != y");
                            this.pinnedHeader.layout(0, top, this.headerWidth,
                                    this.headerHeight + top);
                        }
                        headerVisible = true;
                    }
                    break;
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawing after super puts the header above the rows. Only headerVisible decides whether
        // it shows, so a type 0 item at the top hides it until the next update.
        if (headerVisible && pinnedHeader != null) {
            drawChild(canvas, pinnedHeader, getDrawingTime());
        }
    }
}
