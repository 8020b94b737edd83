/*
 * Linear layout that by default keeps pressed and selected states from reaching its children;
 * setDispatch(true) lets both pass on to the normal LinearLayout handling, and setDispatch(false)
 * blocks them again.
 */
package com.tencent.qqpimsecure.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LinearLayoutView extends LinearLayout {

	public LinearLayoutView(Context context) {
		super(context);
	}

	public LinearLayoutView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	private boolean dispatchEnabled = false;

	@Override
	protected void dispatchSetPressed(boolean pressed) {
  
		if(dispatchEnabled) {
			super.dispatchSetPressed(pressed);
		}
	}

	@Override
	public void dispatchSetSelected(boolean selected) {
		if(dispatchEnabled) {
			super.dispatchSetSelected(selected);
		}
	}
	
	public void setDispatch(boolean enabled) {
		dispatchEnabled = enabled;
	}
	
}
