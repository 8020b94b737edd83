/*
 * Expandable list that draws a floating group header over its top edge and handles taps on it. The
 * adapter must be a PinnedExpandableAdapter. For the first visible group/child pair it reports
 * state 0 (no header), 1 (header pinned at the top) or 2 (header pushed up), and it configures the
 * header with an alpha. onScroll and onLayout call updatePinnedHeader, and dispatchDraw paints the
 * header after the list children. onTouchEvent treats a short tap inside the header as a click and
 * tags the view to show whether the left or right part was hit. Scroll and group-click callbacks
 * reach this class only after setListener is called.
 */
package com.tencent.qqphonebook.views;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.tencent.qqphonebook.R;

import unnamed.PinnedExpandHandler;
import unnamed.PinnedExpandableAdapter;
import unnamed.PinnedGroupExpandThread;

public class PinnedExpandableListView extends ExpandableListView implements
		AbsListView.OnScrollListener, ExpandableListView.OnGroupClickListener {

	/**
	 * Measured header size. headerTagX, at four fifths of the header width, splits the header into
	 * a left part and a right part.
	 */
	private int headerHeight;
	private int headerWidth;
	private View pinnedHeaderView;
	private boolean headerVisible;
	private PinnedExpandableAdapter pinnedAdapter;
	private OnClickListener pinnedHeaderClickListener;
	private int currentGroup;
	private int headerTagX;
	private float downX;
	private float downY;
	
	/**
	 * Last pinned state seen in onLayout; starting at -1 makes the first layout position the
	 * header.
	 */
	private int headerState = -1;
	/**
	 * Handler owned by this view; each group expansion hands one of its messages to
	 * PinnedGroupExpandThread.
	 */
	private PinnedExpandHandler handler = new PinnedExpandHandler(this);
	public static Handler getExpandHandler(PinnedExpandableListView view) 
	{
		return view.handler;
	}
	
	public PinnedExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnPinnedHeaderClickLisenter(OnClickListener listener) {
		pinnedHeaderClickListener = listener;
	}
	
	public void setListener()
	{
		setOnScrollListener(this);
		setOnGroupClickListener(this);
	}
	
	public void setPinnedHeaderView(View view) {
		pinnedHeaderView = view;
		if (pinnedHeaderView != null) {
			setFadingEdgeLength(0);
		}
		requestLayout();
	}

	@Override
	public void setAdapter(ExpandableListAdapter adapter) {
		super.setAdapter(adapter);
		// Throws ClassCastException if the adapter is not a PinnedExpandableAdapter.
		pinnedAdapter = (PinnedExpandableAdapter) adapter;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (pinnedHeaderView != null) {
			// The header is not a child of the list, so it is measured here and laid out by hand.
			measureChild(pinnedHeaderView, widthMeasureSpec, heightMeasureSpec);
			headerWidth = pinnedHeaderView.getMeasuredWidth();
			headerHeight = pinnedHeaderView.getMeasuredHeight();
			headerTagX = headerWidth * 4 / 5;
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (pinnedAdapter != null) {
			long pos = getExpandableListPosition(getFirstVisiblePosition());
			int groupPos = ExpandableListView.getPackedPositionGroup(pos);
			int childPos = ExpandableListView.getPackedPositionChild(pos);
			int state = pinnedAdapter.getPinnedState(groupPos, childPos);
			if (pinnedHeaderView != null && pinnedAdapter != null) {	
				// The header is laid out again only when the state changes; onScroll handles the
				// per-pixel updates.
				if (state != headerState) {
					headerState = state;
					pinnedHeaderView.layout(0, 0, headerWidth, headerHeight);
					updatePinnedHeader(groupPos, childPos);
				}
			}
		}
	}

	public void updatePinnedHeader(int groupPos, int childPos) {
		if ((pinnedHeaderView != null) && (pinnedAdapter != null)) {
			switch (pinnedAdapter.getPinnedState(groupPos, childPos)) {
			case 0:
				headerVisible = false;
				break;
			case 1:
				pinnedAdapter.configurePinnedHeader(pinnedHeaderView, groupPos, childPos, 255);
				if (pinnedHeaderView.getTop() != 0) {
					pinnedHeaderView.layout(0, 0, headerWidth, headerHeight);
				}

				headerVisible = true;
				break;
			case 2:
				// 获取第一个可视区
				View firstView = getChildAt(0);
				// If no child is laid out yet, headerVisible keeps its previous value.
				if (firstView != null) {
					int firstViewHeight = firstView.getBottom();
					int headerHeight = pinnedHeaderView.getHeight();
					int y;
					int alpha;

					if (firstViewHeight < headerHeight) {
						y = firstViewHeight - headerHeight;
						// Example: with a 60 px header and the first child's bottom at 45, y = -15
						// and alpha = 255*45/60 = 191. The header slides up and fades as the next
						// group arrives.
						alpha = 255 * (headerHeight + y) / headerHeight;
					} else {
						y = 0;
						alpha = 255;
					}
					pinnedAdapter.configurePinnedHeader(pinnedHeaderView, groupPos, childPos, alpha);
					if (pinnedHeaderView.getTop() != y) {
						pinnedHeaderView.layout(0, y, headerWidth, headerHeight + y);
					}
					headerVisible = true;
				}
				break;
			}
		}
	}
	
	public int getCurrentGroup()
	{
		return currentGroup;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (headerVisible)
			drawChild(canvas, pinnedHeaderView, getDrawingTime());
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		if (headerVisible) {
			switch (ev.getAction()) {
	
			case MotionEvent.ACTION_DOWN:
				downX = ev.getX();
				downY = ev.getY();
				// A DOWN inside the header is consumed so the list does not also start an item
				// press. Only the left part shows the pressed background.
				if (downX <= headerWidth && downY <= headerHeight) {
					if (downX <= headerTagX)
						pinnedHeaderView
								.setBackgroundResource(R.drawable.setting_item_bg_mr_pressed);
					return true;
				}
				break;
	
			case MotionEvent.ACTION_UP:
				float upX = ev.getX();
				float upY = ev.getY();
				float dx = Math.abs(upX - downX);
				float dy = Math.abs(upY - downY);
				// Every UP restores the normal background while the header shows, whether or not
				// it counts as a tap.
				pinnedHeaderView
						.setBackgroundResource(R.drawable.bg_item_recipient_group_normal);
				// An UP counts as a tap only if it lands inside the header and has moved at most
				// 20 px on each axis since DOWN.
				if (upX <= headerWidth && upY <= headerHeight && dx <= 20 && dy <= 20) {
					if (pinnedHeaderClickListener != null) {
						// A release right of headerTagX tags the header with the current group
						// index; otherwise the tag is null, which lets the click listener tell the
						// two parts apart.
						if (upX > headerTagX) {
							pinnedHeaderView.setTag(currentGroup);
						} else {
							pinnedHeaderView.setTag(null);
						}
						pinnedHeaderClickListener.onClick(pinnedHeaderView);
					}
					return true;
				}
				break;
			}
		}

		return super.onTouchEvent(ev);
	}


	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		long pos;
		try
		{
			// If the lookup throws, a fixed packed position is used instead so the header update
			// below still runs.
			pos = getExpandableListPosition(firstVisibleItem);
		}
		catch (NullPointerException e)
		{
			pos = 0xffffffffL;
		}
		int groupPos = ExpandableListView.getPackedPositionGroup(pos);
		int childPos = ExpandableListView.getPackedPositionChild(pos);
		// Follows the first visible group; a tap on the right part of the header reports this
		// value.
		currentGroup = groupPos;
		updatePinnedHeader(groupPos, childPos);
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		Message msg = handler.obtainMessage();
		msg.arg1 = groupPosition;
		msg.obj = parent;
		// Returning true means the default group handling never runs, so expanding and collapsing
		// happen here. Only expansion starts the thread, which carries the group position and the
		// parent in its message.
		if (this.isGroupExpanded(groupPosition)) {
			parent.collapseGroup(groupPosition);
		}
		else
		{
			parent.expandGroup(groupPosition);
			new PinnedGroupExpandThread(this, msg).start();
		}
		return true;
	}
}
