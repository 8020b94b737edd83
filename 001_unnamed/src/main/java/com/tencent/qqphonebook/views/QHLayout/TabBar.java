package com.tencent.qqphonebook.views.QHLayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The main screen's tab bar: its tab views share the width equally, in one row. A draw listener
 * hears when the bar has been drawn.
 */
public class TabBar extends LinearLayout {
	public interface OnDrawListener {
		void onTabBarDrawn(TabBar bar);
	}

	private OnDrawListener drawListener;

	public TabBar(Context context) {
		this(context, null);
	}

	public TabBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		for (int i = 0; i < getChildCount(); i++) {
			View tab = getChildAt(i);
			tab.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
	}

	public void setDrawListener(OnDrawListener listener) {
		this.drawListener = listener;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (drawListener != null) {
			drawListener.onTabBarDrawn(this);
		}
	}
}
