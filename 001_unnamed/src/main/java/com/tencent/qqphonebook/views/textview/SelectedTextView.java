/*
 * Keeps a background drawable of its own instead of using the view background. It draws that
 * drawable under the text in onDraw and sizes it to the view on each layout, and setting a
 * non-null one also clears the platform background.
 */
package com.tencent.qqphonebook.views.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 自行绘制背景 Drawable 的 TextView
 */
public class SelectedTextView extends TextView {
    private Drawable background;
    
    public SelectedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        if (background != null) {
            background.draw(canvas);
        }
        super.onDraw(canvas);
    }
    
    @Override
    public void setBackground(Drawable background) {
        this.background = background;
        // Passing null only forgets the stored drawable and leaves any platform background in
        // place.
        if (background != null) {
            setBackgroundDrawable(null);
        }
    }
    
    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A drawable set after the last layout keeps whatever bounds it had until the next layout.
        if (background != null) {
            // Bounds use the view's own coordinates, the same ones drawing happens in.
            background.setBounds(0, 0, right - left, bottom - top);
        }
    }
}
