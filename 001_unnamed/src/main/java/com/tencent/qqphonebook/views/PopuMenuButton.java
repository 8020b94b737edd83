/*
 * Image button that passes itself to a listener when it is detached from the window. It also
 * reports its first draw to DrawTracker, once per instance.
 */
package com.tencent.qqphonebook.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageButton;

import unnamed.DrawTracker;
import unnamed.OnDetachedListener;

public class PopuMenuButton extends ImageButton {

	private OnDetachedListener detachedListener;
	
	public PopuMenuButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

    @Override
    protected void onDetachedFromWindow()
    {
        // The listener runs before the superclass detach, while the button is still attached.
        if (detachedListener != null)
        {
        	detachedListener.onDetached(this);
        }
        super.onDetachedFromWindow();
    }
    
    public void setOnDetachedListener(OnDetachedListener listener)
    {
    	detachedListener = listener;
    }
    
    private boolean firstDraw = true;
    
    @Override
    protected void onDraw(Canvas canvas) {
    	super.onDraw(canvas);
    	if (firstDraw) {
    		DrawTracker.getInstance().onFirstDraw();
    		firstDraw = false;
    	}
    }
}
