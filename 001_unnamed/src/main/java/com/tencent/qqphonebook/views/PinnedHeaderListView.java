/*
 * Flat ListView version of the pinned header. A PinnedHeaderAdapter reports whether the header is
 * hidden (0), pinned at the top (1) or being pushed up (2) for the first visible position, and
 * configures it with an alpha. The header is measured in onMeasure, reset and refreshed on every
 * onLayout, and drawn over the children in dispatchDraw. No scroll listener is registered here, so
 * apart from onLayout, updatePinnedHeader runs only when called from outside.
 */
package com.tencent.qqphonebook.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import unnamed.Logger;
import unnamed.PinnedHeaderAdapter;

public class PinnedHeaderListView extends ListView {

	private int headerHeight;
	private int headerWidth;
	private View pinnedHeaderView;
	private boolean headerVisible;
	private PinnedHeaderAdapter pinnedAdapter;

	public PinnedHeaderListView(Context context) {
		super(context);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setPinnedHeaderView(View view) {
		pinnedHeaderView = view;
		if (pinnedHeaderView != null) {
			setFadingEdgeLength(0);
		}
		requestLayout();
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		// Any adapter that does not implement PinnedHeaderAdapter causes a ClassCastException
		// here.
		pinnedAdapter = (PinnedHeaderAdapter) adapter;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (pinnedHeaderView != null) {
			measureChild(pinnedHeaderView, widthMeasureSpec, heightMeasureSpec);
			headerWidth = pinnedHeaderView.getMeasuredWidth();
			headerHeight = pinnedHeaderView.getMeasuredHeight();
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (pinnedHeaderView != null) {
			// On every layout the header is put back at the top before its state is checked again.
			pinnedHeaderView.layout(0, 0, headerWidth, headerHeight);
			updatePinnedHeader(getFirstVisiblePosition());
		}
	}

	public void updatePinnedHeader(int firstVisibleItem) {
		if (pinnedAdapter != null) {
			switch (pinnedAdapter.getPinnedState(firstVisibleItem)) {
			case 0:
				headerVisible = false;
				break;
			case 1:
				pinnedAdapter
						.configurePinnedHeader(pinnedHeaderView,
								firstVisibleItem, 255);
				if (pinnedHeaderView.getTop() != 0) {
					pinnedHeaderView.layout(0, 0, headerWidth, headerHeight);
				}

				headerVisible = true;
				break;
			case 2:
				View v1 = getChildAt(0);
				// If no first child exists yet, the header keeps its previous visibility.
				if (v1 != null) {
					View v2 = getChildAt(1);
					if (v2 != null) {
						Logger.d("test","top="+v2.getTop());
					}
					int bottom = v1.getBottom();
					Logger.d("test", "bottom =" + bottom);
					int headerHeight = pinnedHeaderView.getHeight();
					Logger.d("test", "headerHeight = " + headerHeight);
					int y;
					int alpha;

					// Example: with a 50 px header and the first child's bottom at 20, y = -30 and
					// alpha = 255*20/50 = 102.
					if (bottom < headerHeight) {
						y = bottom - headerHeight;
						Logger.d("test", "y =" + y);
						alpha = 255 * (headerHeight + y) / headerHeight;
					} else {
						y = 0;
						alpha = 255;
					}
					pinnedAdapter.configurePinnedHeader(pinnedHeaderView,
							firstVisibleItem, alpha);
					if (pinnedHeaderView.getTop() != y) {
						Logger.d("test", "mHeaderView.getTop() != y");
						pinnedHeaderView.layout(0, y, headerWidth, headerHeight
								+ y);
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
		if (headerVisible && pinnedHeaderView != null) {
			drawChild(canvas, pinnedHeaderView, getDrawingTime());
		}
	}
}
