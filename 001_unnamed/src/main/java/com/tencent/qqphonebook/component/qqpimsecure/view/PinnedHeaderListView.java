/*
 * Draws one extra header view on top of the list and keeps it in place while the list scrolls.
 * setAdapter keeps the adapter when it is an ItemViewProvider, onMeasure measures the header, and
 * onLayout places it and calls updatePinnedHeader with the first visible position. The value
 * returned by getSpanSize picks the header state: 0 hides it, 1 pins it at the top, and 2 pushes
 * it upward with fading. dispatchDraw paints it after the rows whenever it is visible.
 */
package com.tencent.qqphonebook.component.qqpimsecure.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import unnamed.ItemViewProvider;

/**
 * 可以带自定义的HeaderView的ListView
 *
 * 
 */
public class PinnedHeaderListView extends ListView {
    /**
     * 自定义的HeaderView(用于分组标题)
     */
    private View pinnedHeaderView;
    /**
     * 自定义ListView的数据源适配器
     */
    private ItemViewProvider pinnedAdapter;

    /**
     * HeaderView的宽度
     */
    private int headerWidth;
    /**
     * HeaderView的高度
     */
    private int headerHeight;
    /**
     * HeaderView是否显示
     */
    private boolean headerVisible;

    public PinnedHeaderListView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    /**
     * 设置自定义的HeaderView(用于显示分组的标题)
     *
     * @param view
     */
    public void setPinnedHeaderView(View view) {
        pinnedHeaderView = view;
        if (pinnedHeaderView != null) {
            setFadingEdgeLength(0);
        }
        // Requests a new layout so the header is measured and placed in the next pass.
        requestLayout();
    }

    /**
     * 设置自定义ListView要使用的数据源适配器
     *
     * @param adapter
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // Other adapter types leave pinnedAdapter as it was, and updatePinnedHeader calls it
        // whenever a header is set.
        if (adapter instanceof ItemViewProvider) {
            pinnedAdapter = (ItemViewProvider) adapter;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (pinnedHeaderView != null) {
            // The header is measured with the list's own specs, and its size is cached for layout.
            measureChild(pinnedHeaderView, widthMeasureSpec, heightMeasureSpec);
            headerWidth = pinnedHeaderView.getMeasuredWidth();
            headerHeight = pinnedHeaderView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (pinnedHeaderView != null) {
            pinnedHeaderView.layout(0, 0, headerWidth, headerHeight);
            updatePinnedHeader(getFirstVisiblePosition());
        }
    }

    /**
     * 更新Header的显示位置
     *
     * @param position
     */
    public void updatePinnedHeader(int position) {
        if (pinnedHeaderView == null) {
            return;
        }
        int section = pinnedAdapter.getSpanSize(position);
        switch (section) {
            case 0:
                headerVisible = false;
                break;
            // State 1 binds the header with alpha 0x00FF, fully opaque, and moves it back to y 0
            // if it had been shifted.
            case 1:
                // 要显示的section变了
                pinnedAdapter.bindView(pinnedHeaderView, position, 0x00FF);
                // 重新布局header
                if (pinnedHeaderView.getTop() != 0) {
                    pinnedHeaderView.layout(0, 0, headerWidth, headerHeight);
                }
                headerVisible = true;
                break;
            case 2:
                // Needs at least one visible child. The local headerHeight is the laid-out height;
                // this.headerHeight is the measured one and sets the bottom edge below.
                final int bottom = getChildAt(0).getBottom();
                final int headerHeight = pinnedHeaderView.getHeight();
                final int top;
                int alpha;
                // Example: a 40px header over a first row ending at 30 gives top -10 and alpha
                // (40-10)*255/40 = 191.
                if (bottom < headerHeight) {
                    top = bottom - headerHeight;
                    alpha = (headerHeight + top) * 255 / headerHeight;
                } else {
                    top = 0;
                    alpha = 255;
                }
                pinnedAdapter.bindView(pinnedHeaderView, position, alpha);
                if (pinnedHeaderView.getTop() != top) {
                    pinnedHeaderView.layout(0, top, headerWidth, this.headerHeight + top);
                }
                headerVisible = true;
                break;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // 绘制PinnedHeader
        if (headerVisible && pinnedHeaderView != null) {
            // Drawing after super places the header over the list rows.
            drawChild(canvas, pinnedHeaderView, getDrawingTime());
        }
    }
}
