/*
 * Compound view that inflates the starred-contacts layout into itself and keeps a hint text and a
 * horizontally scrolling grid. It sizes the grid to square cells and reports each touch-down to an
 * optional callback. Both constructors run the same initialisation.
 */
package com.tencent.qqphonebook.views.otherview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.views.scrollview.HorizontalScrollGridView;

import unnamed.StarContactViewCallback;

/**
 *     常联系人界面
 */
public final class StarContactView extends LinearLayout {
	TextView hintView;
	HorizontalScrollGridView starGrid;
	StarContactViewCallback callback;

	public StarContactView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initBehavior();
		initViews();
	}

	public StarContactView(Context context) {
		super(context);
		initBehavior();
		initViews();
	}

	private void initBehavior() {
	}

	private void initViews() {

		LayoutInflater.from(getContext()).inflate(R.layout.star_called_item,
				this, true);
		hintView = (TextView) findViewById(R.id.no_core_called_notice);// 默认提示语

		starGrid = (HorizontalScrollGridView) findViewById(R.id.star_gridview);

		// Cell width is the avatar size plus horizontal padding on both sides: a 48px avatar with
		// 8px padding gives 64px square cells.
		int itemWidth = getResources().getDimensionPixelSize(R.dimen.star_called_item_avatar_size)
				+ getResources().getDimensionPixelSize(R.dimen.paddingLeft_right) * 2;
		int itemHeight = itemWidth;
		int horizontalSpace = getResources().getDimensionPixelSize(R.dimen.paddingLeft_right);

		starGrid.setGridParams(2, 3, itemWidth, itemHeight, horizontalSpace);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Only ACTION_DOWN is forwarded, and the result of super is returned, so interception
		// behaves as in LinearLayout.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			if (callback != null) {
				callback.onTouchDown();
			}
		}
		return super.onInterceptTouchEvent(ev);
	}

	/**
	 * 如果用户没有选择核心联系人则默认显示
	 * @param mTvHint
	 */
	public void setmTvHint(TextView mTvHint) {
		// Replaces the reference only; the given view is not added to this layout.
		this.hintView = mTvHint;
	}

	public HorizontalScrollGridView getStarGrid() {
		return starGrid;
	}

	/**
	 * 常联系人Grid View
	 * @param mHsgvStarContent
	 */
	public void setmHsgvStarContent(HorizontalScrollGridView mHsgvStarContent) {
		// Replaces the reference only; the inflated grid stays in the layout.
		this.starGrid = mHsgvStarContent;
	}

	public void setmStarContactViewCallback(StarContactViewCallback mStarContactViewCallback) {
		this.callback = mStarContactViewCallback;
	}

}
