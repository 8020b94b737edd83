package com.tencent.qqphonebook.views.button;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageButton;

import unnamed.OnDetachedListener;

/**
 * Image button that tells a listener when it is removed from its window.
 */
public class PopuMenuButton extends ImageButton {

    /**
     * The detached listener.
     */
    private OnDetachedListener detachedListener;

    /**
     * Instantiates a new popu menu button.
     *
     * @param context the context
     * @param attrs the attrs
     */
    public PopuMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /* (non-Javadoc)
     * @see android.view.View#onDetachedFromWindow()
     */
    @Override
    protected void onDetachedFromWindow() {
        if (detachedListener != null) {
            // Called before the framework detach so the listener still sees the view as attached.
            detachedListener.onDetached(this);
        }
        super.onDetachedFromWindow();
    }

    /**
     * Sets the on detached listener.
     *
     * @param detachedListener the new on detached listener
     */
    public void setOnDetachedListener(OnDetachedListener detachedListener) {
        this.detachedListener = detachedListener;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.ImageButton#onDraw(android.graphics .Canvas)
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

}
