/*
 * An ImageView that, once setProgress gives a value of 0 or more, paints a pale circle with a
 * darker pie wedge for the percentage beneath its normal image. A negative progress, including the
 * initial -1, shows the image alone.
 */
package com.tencent.qqphonebook.views.qhprogress;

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
     * -90 degrees starts the wedge at the top, and positive sweeps run clockwise.
     */
    float startAngle = -90;

    float sweepAngle = 90;

    float centerX;

    float centerY;

    float radius;

    Paint progressPaint;

    Paint backgroundPaint;

    public SyncProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(Color.argb(0xff, 0x32, 0xac, 0xdc));
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(Color.argb(0xff, 0xce, 0xec, 0xfc));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (progress < 0) {
            super.onDraw(canvas);
        } else {
            // These are integer halves of the size; the smaller one becomes the radius so the
            // circle fits the shorter side.
            centerX = getWidth() / 2;
            centerY = getHeight() / 2;
            radius = (centerX < centerY) ? centerX : centerY;
            canvas.drawCircle(centerX, centerY, radius, backgroundPaint);
            // Progress is read as a percentage: 25 gives 90 degrees and 100 gives a full circle.
            sweepAngle = (float)(progress * 360.0 / 100);
            // The arc rect is the background circle's bounding square in local coordinates, so the
            // pie lines up with the circle.
            canvas.drawArc(new RectF(centerX - radius, centerY - radius, centerX + radius,
                    centerY + radius), startAngle, sweepAngle, true, progressPaint);

            // Called after the circle and the wedge, so the image is painted over them.
            super.onDraw(canvas);
        }
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
