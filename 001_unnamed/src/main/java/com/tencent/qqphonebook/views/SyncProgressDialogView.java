/*
 * Draws a horizontal progress bar: a background drawable across the whole view, then a progress
 * drawable from the left edge to a width proportional to progress over max.
 */
package com.tencent.qqphonebook.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.qqphonebook.R;

public class SyncProgressDialogView extends View {
   
    private Drawable loadingBarBackground = null;
    private Drawable progressDrawable = null;
    private Rect progressBounds = null;
    /**
     * Used as the divisor in onDraw, so it must not be zero; setMax does not redraw, so a new max
     * shows at the next draw.
     */
    private int max = 100;
    
    public SyncProgressDialogView(Context context) {
        super(context);
        loadResources(context);
    }
    
    public SyncProgressDialogView (Context context, AttributeSet attrs) {
        super(context, attrs);
        loadResources(context);
    }
    
    public SyncProgressDialogView (Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadResources(context);
    }
    
    public void setMax(int max) {
        this.max = max;
    }
    
    private int progress;
    
    private void loadResources(Context context) {
        progress = 0;
        loadingBarBackground = context.getResources().getDrawable(R.drawable.loading_bar_bg);
        progressDrawable = context.getResources().getDrawable(R.drawable.loading_bar_up_repeat);
        progressBounds = new Rect();
    }
    
    public void setProgress(int progress) {
        
        // Stored without clamping, so callers keep it within 0..max to keep the bar inside the
        // view.
        this.progress = progress;
        this.invalidate();
    }
    
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int viewHeight = getHeight();
        int viewWidth = getWidth();
        
        // Multiplying before dividing keeps integer precision: progress 37, width 300 and max 100
        // give 11100 / 100 = 111 pixels.
        int actualWidth = this.progress * viewWidth / this.max;
        
    
        // One Rect is reused for both drawables, so nothing is allocated per draw.
        progressBounds.set(0, 0 , viewWidth, viewHeight);
        loadingBarBackground.setBounds(progressBounds);
        loadingBarBackground.draw(canvas);
        
        progressBounds.set(0, 0, actualWidth, viewHeight);
        progressDrawable.setBounds(progressBounds);
        progressDrawable.draw(canvas);
    }
}
