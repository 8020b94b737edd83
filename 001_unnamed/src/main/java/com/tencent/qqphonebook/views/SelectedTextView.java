/*
 * Draws a caller-supplied drawable behind its text instead of as the view background:
 * setBackground stores it and clears the normal background, onLayout sizes it to the view, and
 * onDraw paints it before the text.
 */
package com.tencent.qqphonebook.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class SelectedTextView extends TextView {

    private Drawable backgroundDrawable;

    public SelectedTextView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (backgroundDrawable != null) {
            backgroundDrawable.draw(canvas);
        }
        super.onDraw(canvas);
    }

    @Override
    public void setBackground(Drawable backgroundDrawable) {
        this.backgroundDrawable = backgroundDrawable;
        // Passing null leaves any existing background in place; a new drawable gets its bounds
        // only at the next layout.
        if (backgroundDrawable != null) {
            setBackgroundDrawable(null);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (backgroundDrawable != null) {
            // The bounds use coordinates local to this view, not layout coordinates in the parent.
            backgroundDrawable.setBounds(0, 0, r - l, b - t);
        }
    }
}
