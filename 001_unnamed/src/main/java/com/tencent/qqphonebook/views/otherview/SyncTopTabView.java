/*
 * Draws a bottom rule plus a triangular pointer whose horizontal position follows a tab choice.
 * setTab turns a page index and offset into a fraction of the view width, and onLayout builds the
 * triangle, shadow and highlight paths around x = 0 and recomputes translateX for a new width.
 * onDraw then shifts the canvas by translateX before drawing those paths. translateX and the
 * handler can also be reached through static methods.
 */
package com.tencent.qqphonebook.views.otherview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import unnamed.TabScrollRunnable;

public class SyncTopTabView
    extends View {
    private int translateX;

    /**
     * 指示器偏移比例的分子：translateX = 宽度 * ratioNumerator / ratioDenominator
     */
    private int ratioNumerator;

    /**
     * 指示器偏移比例的分母，见 ratioNumerator
     */
    private int ratioDenominator;

    private Path trianglePath; // 绘制三角形

    private Path highlightPath; // 绘制高光线

    private Path shadowPath; // 绘制阴影区域
    
    private Paint paint;
    
    private int lineColor = 0xffadc3d4; //"#ADC3D4";// 底部线条颜色

    private int highlightColor = 0xffFFFFFF; //"#FFFFFF";// 高光区域颜色

    /**
     * Angle in degrees between each triangle side and the base; half the base width is height /
     * tan(50°).
     */
    private final int baseSize = 50;

    private int strokeWidth = 2;

    private float highlightWidth = strokeWidth;

    private Interpolator interpolator = new DecelerateInterpolator();

    private Handler handler = new Handler();

    /**
     * Writes the private translateX and returns the value written; it does not trigger a redraw.
     */
    public static int setTranslateX(SyncTopTabView view, int value) {
        view.translateX = value;
        return value;
    }

    public static Handler getHandler(SyncTopTabView view) {
        return view.handler;
    }

    private TabScrollRunnable animator = new TabScrollRunnable(this, null);

    public SyncTopTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Style.FILL);

        trianglePath = new Path();
        highlightPath = new Path();
        shadowPath = new Path();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // // 绘制底部线条
        paint.setStyle(Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(lineColor);
        canvas.drawLine(getLeft(), getHeight(), getRight(), getHeight(), paint);

        canvas.save();

        // The translation is added after the rule is drawn, so only the paths move; restore below
        // drops it before the next frame.
        Matrix m = canvas.getMatrix();
        m.postTranslate(translateX, 0);
        canvas.setMatrix(m);

        paint.setStyle(Style.FILL_AND_STROKE);
        // // 绘制三角形
        canvas.drawPath(trianglePath, paint);

        // Highlight and shadow share this colour and differ only in stroke width; the shadow is
        // drawn last, over the highlight.
        paint.setColor(highlightColor);
        paint.setStrokeWidth(highlightWidth);
        canvas.drawPath(highlightPath, paint);

        paint.setStrokeWidth(strokeWidth);
        canvas.drawPath(shadowPath, paint);

        canvas.restore();
    }

    public void setTab(int pageIdx, int offset) {
        // Example: pageIdx 1, offset 2 gives 7 / 10, so on a 300 px view translateX is 210. After
        // this the denominator is never zero, because offset*2+1 is odd.
        ratioNumerator = ((pageIdx << 2) + 3);// 等效于 pageIdx * 4 + 3
        ratioDenominator = ((offset << 1) + 1) << 1;// 等效于 (offset * 2 + 1) * 2
        if (getWidth() > 0) {
            updateOffset(getWidth());
        }
    }

    private void updateOffset(int offset) {
        // Multiplying before dividing keeps the integer fraction from truncating to zero.
        translateX = (ratioNumerator * offset) / ratioDenominator;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        float y = bottom - top;
        // Height 30 and tan 50° ≈ 1.19 give a base from about -25.2 to 25.2, with the apex at (0,
        // 0) on the top edge.
        float distanceX = (float)(y / Math.tan(Math.toRadians(baseSize)));
        trianglePath.moveTo(0, 0);
        trianglePath.lineTo(distanceX, y);
        trianglePath.moveTo(distanceX, y);

        trianglePath.lineTo(-distanceX, y);
        trianglePath.moveTo(-distanceX, y);

        trianglePath.lineTo(0, 0);
        trianglePath.close();

        // Same slopes as the outline but starting strokeWidth lower, so its sides run parallel
        // just inside it.
        float shadowdistanceX = (float)((y - strokeWidth) / Math.tan(Math.toRadians(baseSize)));
        shadowPath.moveTo(0, strokeWidth);
        shadowPath.lineTo(shadowdistanceX, y);
        shadowPath.moveTo(shadowdistanceX, y);

        shadowPath.lineTo(-shadowdistanceX, y);
        shadowPath.moveTo(-shadowdistanceX, y);

        shadowPath.lineTo(0, strokeWidth);
        shadowPath.close();

        // With height 30: highlightWidth = 28 / 3 ≈ 9.3, bottom2 = 25 + 3 = 28 and the half base ≈
        // 12.6; the increment below makes the stroke about 10.3.
        float highlightdistanceX = (float)((y * 0.5) / Math.tan(Math.toRadians(baseSize)));
        highlightWidth = (y - strokeWidth) / 3;
        float bottom2 = (5 * (bottom - top) / 6f) + 3;
        highlightPath.moveTo(0, highlightWidth);
        highlightPath.lineTo(highlightdistanceX, bottom2);
        highlightPath.moveTo(highlightdistanceX, bottom2);

        highlightPath.lineTo(-highlightdistanceX, bottom2);
        highlightPath.moveTo(-highlightdistanceX, bottom2);

        highlightPath.lineTo(0, highlightWidth);
        highlightPath.close();
        highlightWidth++;
        // Only a changed layout recomputes translateX, using the new width with the ratio from
        // setTab.
        if (changed) {
            translateX = ((right - left) * ratioNumerator / ratioDenominator);
        }
    }
}
