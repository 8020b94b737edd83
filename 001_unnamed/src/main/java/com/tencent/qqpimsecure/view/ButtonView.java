/*
 * Builds a button-like layout from XML attributes. The style attribute (default 2) selects a
 * background and a title/subtitle text color pair, and the text attribute fills both labels. The
 * view is its own touch listener: it switches to pressed colors on press and restores the style's
 * colors on release, cancel or outside touch.
 */
package com.tencent.qqpimsecure.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ActivityLauncher;
import unnamed.Styleable;

public class ButtonView extends LinearLayout implements View.OnTouchListener {

	private Context context;
	private int style;
	private TextView titleText;
	private TextView subtitleText;
	
	public ButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnTouchListener(this);
		this.context = context;
		
		// Styled attribute index 0 is the style, defaulting to 2 when absent, and index 1 is the
		// optional text.
		TypedArray a = context.obtainStyledAttributes(attrs, Styleable.ButtonView);
		int style = a.getInteger(0, 2);
		String text = a.getString(1);
		this.style = style;
	
		applyStyle(this.style);
		
		if (text != null) {
			setText(text);
		}
	}
	
	/**
	 * Sets an 80 dp minimum width, converted to pixels. Styles other than 1 or 2 leave the
	 * background and text colors as inflated.
	 */
	private void applyStyle(int style) {
		setMinimumWidth(ActivityLauncher.dpToPx(context, 80.0F));
		final FrameLayout view = (FrameLayout) LayoutInflater.from(context).inflate(2130903062, null);
		titleText = (TextView) view.findViewById(2131689531);
		subtitleText = (TextView) view.findViewById(2131689530);
		switch (style) {
		case 1: {
			setBackgroundResource(2130837741);
			titleText.setTextColor(getResources().getColor(2131296313));
			subtitleText.setTextColor(getResources().getColor(2131296314));
		} break;
		case 2: {
			setBackgroundResource(2130837742);
			titleText.setTextColor(getResources().getColor(2131296311));
			subtitleText.setTextColor(getResources().getColor(2131296312));
		} break;
		}
		addView(view, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
	}

	/**
	 * Looks both labels up by id in the inflated child and gives them the same string; null is
	 * ignored.
	 */
	public void setText(String text) {
		if (text != null) {
			TextView textView = (TextView) findViewById(2131689531);
			TextView textView2 = (TextView) findViewById(2131689530);
			textView.setText(text);
			textView2.setText(text);
		}
	}

	/**
	 * Returning false leaves the event unconsumed, so normal click handling still runs. For styles
	 * other than 1 or 2, the pressed colors stay after release.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			titleText.setTextColor(getResources().getColor(2131296315));
			subtitleText.setTextColor(getResources().getColor(2131296316));
		} break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_OUTSIDE:
		case MotionEvent.ACTION_UP: {
			switch (style) {
			case 1: {
				titleText.setTextColor(getResources().getColor(2131296313));
				subtitleText.setTextColor(getResources().getColor(2131296314));
			} break;
			case 2: {
				titleText.setTextColor(getResources().getColor(2131296311));
				subtitleText.setTextColor(getResources().getColor(2131296312));
			} break;
			}
		} break;
		}
		return false;
	}

}
