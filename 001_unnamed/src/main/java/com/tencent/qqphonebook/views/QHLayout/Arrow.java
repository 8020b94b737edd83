package com.tencent.qqphonebook.views.QHLayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The drag hint of the in-call screen's slide handle: an arrow pointing up, or down after
 * setArrawDirection(false).
 */
public class Arrow extends View {
    private boolean up = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Arrow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint.setColor(0xffffffff);
    }

    public void setArrawDirection(boolean up) {
        this.up = up;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        Path path = new Path();
        path.moveTo(w / 2f, this.up ? 0 : h);
        path.lineTo(0, this.up ? h : 0);
        path.lineTo(w, this.up ? h : 0);
        path.close();
        canvas.drawPath(path, this.paint);
    }
}
