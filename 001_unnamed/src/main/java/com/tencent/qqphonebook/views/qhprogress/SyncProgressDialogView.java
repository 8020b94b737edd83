/*
 * Draws a progress bar from two drawable resources: the background is stretched over the whole
 * view and the progress drawable from the left edge to progress out of max. Every constructor
 * loads both drawables.
 */
package com.tencent.qqphonebook.views.qhprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.qqphonebook.R;

public class SyncProgressDialogView extends View {

    private Drawable backgroundDrawable = null;

    private Drawable progressDrawable = null;

    /**
     * Scratch rectangle reused for both drawables' bounds on each draw.
     */
    private Rect bounds = null;

    private int progress;

    private int max = 100;

    public SyncProgressDialogView(Context context) {
        super(context);
        loadDrawables(context);
    }

    public SyncProgressDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadDrawables(context);
    }

    public SyncProgressDialogView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadDrawables(context);
    }
    
    public void setMax(final int max) {
        this.max = max;
    }

    private void loadDrawables(Context context) {
        progress = 0;
        backgroundDrawable = context.getResources().getDrawable(R.drawable.sync_progress_bar_bg);
        progressDrawable = context.getResources().getDrawable(R.drawable.sync_dialog_progress);
        bounds = new Rect();
    }

    public void setProgress(final int progress) {
        this.progress = progress;
        this.invalidate();
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int height = this.getHeight();
        final int width = this.getWidth();
        int progressRight = 0;
        // A max of 0 is replaced by 100 in the field itself, so later draws keep 100 until setMax
        // changes it.
        if (max == 0) {
            max = 100;
        }
        // Integer division: progress 45, width 300, max 100 gives 135 px; progress is not clamped.
        progressRight = ((progress * width / max));
        bounds.set(0, 0, width, height);
        backgroundDrawable.setBounds(bounds);
        backgroundDrawable.draw(canvas);
        // A Drawable paints into its bounds, so they are set before each draw call.
        bounds.set(0, 0, progressRight, height);
        progressDrawable.setBounds(bounds);
        progressDrawable.draw(canvas);
    }
}
