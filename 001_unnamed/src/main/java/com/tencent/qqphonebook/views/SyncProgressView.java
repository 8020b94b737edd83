/*
 * Shows a plain image until a non-negative progress is set, then draws a filled circle with a pie
 * wedge over progress percent of it, starting at the top, and the image over both.
 */
package com.tencent.qqphonebook.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SyncProgressView extends ImageView {
    int progress = -1;
    /**
     * Canvas angles start at three o'clock and grow clockwise, so -90 starts the wedge at twelve
     * o'clock.
     */
    float startAngle = -90, sweepAngle = 90;
    float centerX, centerY, radius;
    Paint progressPaint = new Paint();
    Paint backgroundPaint;

    public SyncProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        progressPaint.setAntiAlias(true);
        progressPaint.setColor(Color.argb(255, 50, 172, 220));

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(Color.argb(255, 206, 236, 252));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (progress < 0) {
            super.onDraw(canvas);
            return;
        }
        // The integer division happens before the float assignment, so an odd width of 101 gives
        // 50.
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        radius = (centerX < centerY) ? centerX : centerY;
        canvas.drawCircle(centerX, centerY, radius, backgroundPaint);
        // Progress is read as a percentage: 25 gives 90 degrees.
        sweepAngle = (float) (progress * 360.0 / 100.0);
        // The oval uses the view's own coordinates and the circle's bounds, so the pie lines up
        // with the circle.
        RectF oval = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        canvas.drawArc(oval, startAngle, sweepAngle, true, progressPaint);
        super.onDraw(canvas);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
