package com.tencent.qqphonebook.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.OnKeyboardStateChangedListener;

/**
 * Root layout that tells its listener when the soft keyboard opens or closes, seen as the layout
 * shrinking or growing back in height.
 */
public class KeyboardListenLinearLayout extends LinearLayout {
	public static final int KEYBOARD_STATE_INIT = -1;
	public static final int KEYBOARD_STATE_HIDE = -2;
	public static final int KEYBOARD_STATE_SHOW = -3;

	private OnKeyboardStateChangedListener listener;
	private boolean laidOut;

	public KeyboardListenLinearLayout(Context context) {
		super(context);
	}

	public KeyboardListenLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnKeyboardStateChangedListener(OnKeyboardStateChangedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (listener == null) {
			return;
		}
		if (!laidOut) {
			laidOut = true;
			listener.onKeyboardStateChanged(KEYBOARD_STATE_INIT);
		} else if (h < oldh) {
			listener.onKeyboardStateChanged(KEYBOARD_STATE_SHOW);
		} else if (h > oldh) {
			listener.onKeyboardStateChanged(KEYBOARD_STATE_HIDE);
		}
	}
}
