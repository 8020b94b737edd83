/*
 * Draws a ScrollView's content with a 3D tilt and shrink that grow stronger as the scale set
 * through setScale drops below 1. Each draw builds two camera matrices that tilt opposite ways
 * about the X axis and push back along Z. It combines them with the canvas matrix and applies the
 * result before the content is drawn.
 */
package com.tencent.qqphonebook.views.scrollview;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ScrollView;

import unnamed.Logger;

/**
 * 根据缩放比例对画布做三维倾斜变换的ScrollView<br>
 */
public class ScrollviewEdit extends ScrollView {

    protected Camera camera;
    private PaintFlagsDrawFilter drawFilter;

    private Context context;
    private float scale = 1.0f;
    private int screenHeight = 800;
    private int screenWidth = 480;

    public ScrollviewEdit(Context context) {
        this(context, null);
    }

    public ScrollviewEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.init();
    }

    /**
     * The screen size is read once here; only half the width is used, as the scaling pivot.
     */
    private void init() {
        Display dm = ((WindowManager) this.context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        this.screenHeight = dm.getHeight();
        this.screenWidth = dm.getWidth();

        drawFilter = new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        setWillNotDraw(false);

        this.camera = new Camera();
        scale = 1.0f;
    }

    /**
     * Returning false means this view never takes touch events away from its children for its own
     * scrolling.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    public void setScale(float scale) {
        // The argument is squared, so setScale(0.8) stores 0.64.
        this.scale = scale * scale;
        invalidate();
        Logger.d("LSC ", "this.mScale:" + this.scale
                + ", scale=" + scale);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.setDrawFilter(drawFilter);

        Matrix matrix = canvas.getMatrix();

        Matrix upmatrix = new Matrix();

        // Saving and restoring keeps each matrix independent of the camera state left by the other
        // one.
        camera.save();
        // With a stored scale of 0.64 the tilt is 18 degrees and the depth 36; at 1 both are zero.
        this.camera.rotateX(50.0f * (1 - scale));
        this.camera.rotateY(0.0f);
        this.camera.rotateZ(0.0f);
        this.camera.translate(0.0f, 0.0f, 100.0f * (1 - scale));
        camera.getMatrix(upmatrix);
        camera.restore();

        Matrix downmatrix = new Matrix();
        camera.save();
        this.camera.rotateX(-50.0f * (1 - scale));
        this.camera.rotateY(0.0f);
        this.camera.rotateZ(0.0f);
        this.camera.translate(0.0f, 0.0f, 100.0f * (1 - scale));
        camera.getMatrix(downmatrix);
        camera.restore();

        // The scale is squared again, so 0.64 gives 0.4096, applied about the top center.
        float tempScale = scale * scale;
        upmatrix.postScale(tempScale, tempScale, this.screenWidth >> 1, 0);

        // The upper matrix is applied before the existing transform and the lower one after it.
        matrix.preConcat(upmatrix);
        matrix.postConcat(downmatrix);

        canvas.setMatrix(matrix);

        // The filter set at the start is cleared once the matrix is in place.
        canvas.setDrawFilter(null);
    }
}
