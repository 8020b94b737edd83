/*
 * An ExpandableListView that overlays a group header view at its top edge. configureHeader asks
 * the adapter, which is cast to ChildLayoutListener, for a state through getChildOffset, binds the
 * header with onLayoutChild, and positions it. It is called from onLayout and, after setListener,
 * from onScroll. dispatchDraw paints the header over the children while headerVisible is set.
 * onTouchEvent turns taps on the header into calls to the pinned header click listener, and
 * clickSplitX decides whether the tag carries the current group.
 */
package com.tencent.qqphonebook.views.QHListView;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import unnamed.ChildLayoutListener;
import unnamed.SelectGroupTask;

public class PinnedExpandableListView extends ExpandableListView implements
        AbsListView.OnScrollListener, ExpandableListView.OnGroupClickListener
{
    private View headerView;
    private int headerWidth, headerHeight;
    private boolean headerVisible;
    /**
     * Last vertical scroll offset. While it is 0 or less, the header is hidden.
     */
    private int scrollOffset = 0;
    private ChildLayoutListener adapter;
    /**
     * Group of the first visible item at the last onScroll. It is used by needsUpdate and as the
     * click tag.
     */
    private int currentGroup;
    private OnClickListener pinnedHeaderClickListener;
    /**
     * Taps right of this x count as the header's right button. It is 4/5 of the header width (500
     * gives 400), or the full width when ignoreTitleRightBtn is set, so that no tap falls right of
     * it.
     */
    private int clickSplitX;
    private boolean ignoreTitleRightBtn = false;
    private float downX, downY;

    public PinnedExpandableListView(Context context, AttributeSet atts)
    {
        super(context, atts);
    }

    public void setOnPinnedHeaderClickLisenter(OnClickListener listener)
    {
        this.pinnedHeaderClickListener = listener;
    }

    /**
     * Must be called for onScroll and onGroupClick to take effect. Until then, only onLayout
     * configures the header.
     */
    public void setListener()
    {
        setOnScrollListener(this);
        setOnGroupClickListener(this);
    }

    public void setPinnedHeaderView(View view)
    {
        headerView = view;

        if (headerView != null)
        {
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter)
    {
        super.setAdapter(adapter);
        // The adapter must implement ChildLayoutListener, or this cast throws ClassCastException.
        // A null adapter casts to null, and onLayout then skips the header.
        this.adapter = (ChildLayoutListener) adapter;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null)
        {
            // The header is measured with the list's own measure specs, and its measured size is
            // cached for layout and hit testing.
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            headerWidth = headerView.getMeasuredWidth();
            headerHeight = headerView.getMeasuredHeight();
            if (ignoreTitleRightBtn)
                clickSplitX = headerWidth;
            else
                clickSplitX = headerWidth * 4 / 5;
        }
    }

    /**
     * Last state seen in onLayout; -1 forces the first pass. A layout with an unchanged state does
     * not reconfigure the header.
     */
    private int headerState = -1;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        super.onLayout(changed, l, t, r, b);

        if (adapter == null)
            return;

        final long flatPos = getExpandableListPosition(getFirstVisiblePosition());
        int groupPos = getPackedPositionGroup(flatPos);
        int childPos = getPackedPositionChild(flatPos);
        // Sends the packed position of the first visible row through the adapter to get the header
        // state.
        int state = adapter.getChildOffset(groupPos, childPos);

        if (headerView != null && adapter != null && state != headerState) {
            headerState = state;
            headerView.layout(0, 0, headerWidth, headerHeight);
            configureHeader(groupPos, childPos);
        }
    }

    private boolean needsUpdate(int groupPos, boolean headerVisible)
    {
        // A change of either the group or the visibility lays the header out again.
        return currentGroup != groupPos || this.headerVisible != headerVisible;
    }

    public void configureHeader(int groupPos, int childPos)
    {
        if (headerView != null && adapter != null)
        {
            int state = adapter.getChildOffset(groupPos, childPos);
            switch (state)
            {
                // header hidden
                case 0:
                    headerVisible = false;
                    break;

                // header pinned at the top
                case 1:
                    // Even in the pinned state, the header stays hidden while the list is scrolled
                    // to the very top.
                    if (scrollOffset <= 0)
                    {
                        headerVisible = false;
                    }
                    else
                    {
                        adapter.onLayoutChild(headerView, groupPos, childPos);
                        boolean needUpdate = needsUpdate(groupPos, headerVisible);
                        // Lays out again only after a group or visibility change, or when an
                        // earlier pushed-up state left the header away from the top.
                        if (needUpdate || headerView.getTop() != 0)
                        {
                            headerView.layout(0, 0, headerWidth, headerHeight);
                        }
                        headerVisible = true;
                    }
                    break;
                // header pushed up by the first visible child
                case 2:
                    View firstView = getChildAt(0);
                    if (firstView != null)
                    {
                        int bottom = firstView.getBottom();
                        int headerHeight = headerView.getHeight();
                        // Example: header 60 tall and first child ending at 45 gives -15, so the
                        // header spans -15 to 45 and its bottom follows the child. From a bottom
                        // of 60 on, it stays at 0. The local headerHeight shadows the field, which
                        // is used for the layout bottom.
                        int firstGroupTop = bottom < headerHeight ? bottom - headerHeight
                                : 0;
                        adapter.onLayoutChild(headerView, groupPos, childPos);
                        boolean needUpdate = needsUpdate(groupPos, headerVisible);
                        if (needUpdate || headerView.getTop() != firstGroupTop)
                        {
                            headerView.layout(0, firstGroupTop, headerWidth,
                                    this.headerHeight + firstGroupTop);
                        }
                        headerVisible = true;
                    }
                    break;
            }
        }
    }

    @Override
    protected int computeVerticalScrollOffset()
    {
        // Recorded on every scroll bar computation. An offset of 0 or less also hides the header
        // here.
        scrollOffset = super.computeVerticalScrollOffset();
        if (scrollOffset <= 0)
            headerVisible = false;
        return scrollOffset;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount)
    {
        // Fallback packed value if the position lookup throws NullPointerException, so that the
        // header is still configured.
        long flatPos = 0xFFFFFFFFL;
        try
        {
            flatPos = getExpandableListPosition(firstVisibleItem);
        }
        catch (NullPointerException e)
        {

        }
        int groupPos = getPackedPositionGroup(flatPos);
        int childPos = getPackedPositionChild(flatPos);

        configureHeader(groupPos, childPos);

        // Updated after configureHeader, so needsUpdate compares the new group against the
        // previous one.
        currentGroup = groupPos;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
            int groupPosition, long id)
    {
        // Toggles the group and returns true, which skips the default handling. After expanding, a
        // SelectGroupTask is posted 10 ms later on a Handler bound to the calling thread.
        if (isGroupExpanded(groupPosition))
        {
            parent.collapseGroup(groupPosition);
        }
        else
        {
            parent.expandGroup(groupPosition);
            new Handler().postDelayed(new SelectGroupTask(this, parent,
                    groupPosition), 10);
        }
        return true;
    }

    public int getCurrentGroup()
    {
        return currentGroup;
    }

    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        // The header is drawn after the children, so it covers the first rows.
        super.dispatchDraw(canvas);
        if (headerVisible)
        {
            drawChild(canvas, headerView, getDrawingTime());
        }
    }

    /**
     * set whether ignoring click on with respect to right control button of
     * title view
     */
    public void setIgnoreTitleRightBtn(boolean ignore)
    {
        ignoreTitleRightBtn = ignore;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (headerVisible)
        {
            switch (event.getAction())
            {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    // A DOWN inside the header is consumed so the list does not react to it. Only
                    // the left part, up to clickSplitX, shows the pressed background.
                    if (downX <= headerWidth && downY <= headerHeight)
                    {
                        if (downX <= clickSplitX)
                            headerView
                                    .setBackgroundResource(0x7f020469);
                        return true;
                    } 
                    break;
                case MotionEvent.ACTION_UP:
                    float upX = event.getX();
                    float upY = event.getY();
                    float absX = Math.abs(upX - downX);
                    float absY = Math.abs(upY - downY);
                    // UP always resets the header background. It counts as a click only when it
                    // lands inside the header within 20 pixels of the DOWN on each axis. Example:
                    // DOWN at (100, 10) and UP at (112, 18) move 12 and 8 pixels, so it is a
                    // click.
                    headerView
                            .setBackgroundResource(0x7f020078);
                    if (upX <= headerWidth && upY <= headerHeight && absX <= 20
                            && absY <= 20)
                    {
                        if (pinnedHeaderClickListener != null)
                        {
                            // The listener tells the two tap zones apart by the tag: the current
                            // group as an Integer for the right zone, and null otherwise.
                            if (upX > clickSplitX)
                                headerView.setTag(Integer.valueOf(currentGroup));
                            else
                                headerView.setTag(null);
                            pinnedHeaderClickListener.onClick(headerView);
                        }
                        return true;
                    }
                    break;
            }
        }
        return super.onTouchEvent(event);
    }
}
