package com.tencent.qqphonebook.views.QHLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.KeyboardHeightListener;

/**
 * Root layout of the compose screen; reports its size changes to a listener.
 */
public class LinearLayoutForMsgActivity extends LinearLayout {

	private KeyboardHeightListener sizeChangeListener;

	public LinearLayoutForMsgActivity(Context context) {
		super(context);
	}

	public LinearLayoutForMsgActivity(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setSizeChangeListener(KeyboardHeightListener listener) {
		sizeChangeListener = listener;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (sizeChangeListener != null) {
			sizeChangeListener.onSizeChanged(w, h, oldw, oldh);
		}
	}
}
