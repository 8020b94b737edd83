/*
 * Draws a horizontal bar: a light grey rounded rectangle covers the whole view, with a green
 * rounded rectangle on top whose width is progress out of max.
 */
package com.tencent.qqphonebook.views.qhprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ProgressView extends View {

    private Paint backgroundPaint;

    private Paint progressPaint;

    private int progress;

    private int max = 100;

    public ProgressView(Context context) {
        super(context);
        initPaints(context);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints(context);
    }

    private void initPaints(Context context) {
        progress = 0;
        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.LTGRAY);
        backgroundPaint.setAntiAlias(true);

        progressPaint = new Paint();
        progressPaint.setColor(0xff62AE16);
        progressPaint.setAntiAlias(true);
    }

    /**
     * Redraws at once; setMax below does not, so a new max appears only on the next draw.
     */
    public void setProgress(final int progress) {
        this.progress = progress;
        this.invalidate();
    }

    public void setMax(final int max) {
        this.max = max;
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int height = this.getHeight();
        final int width = this.getWidth();
        RectF rectF = new RectF(0, 0, width, height);
        canvas.drawRoundRect(rectF, 3, 3, backgroundPaint);
        float progressRight = 0;
        if (max != 0) {
            // Integer arithmetic happens before the float assignment: progress 37, width 200, max
            // 100 gives 74. progress is used as given and is not clamped to max.
            progressRight = ((progress * width / max));
        }
        // Inset by 1 px at the left, top and bottom so a thin grey edge shows around the bar.
        rectF = new RectF(1, 1, progressRight, height - 1);
        canvas.drawRoundRect(rectF, 2, 2, progressPaint);
    }
}
