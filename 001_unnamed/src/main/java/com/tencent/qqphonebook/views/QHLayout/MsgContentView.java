package com.tencent.qqphonebook.views.QHLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.KeyboardHeightListener;

/**
 * Content area of the compose screen: reports its size changes (the soft keyboard showing or
 * hiding) to the screen's keyboard listener.
 */
public class MsgContentView extends LinearLayout {

	private KeyboardHeightListener keyboardListener;

	public MsgContentView(Context context) {
		super(context);
	}

	public MsgContentView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setKeyboardLayoutListener(KeyboardHeightListener listener) {
		keyboardListener = listener;
	}

	public void clearKeyboardLayoutListener() {
		keyboardListener = null;
	}

	/** Stops what the children still animate once the screen leaves the front. */
	public void releaseViews() {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).clearAnimation();
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (keyboardListener != null) {
			keyboardListener.onSizeChanged(w, h, oldw, oldh);
		}
	}
}
