/*
 * Provides a touch drawing surface. A down event starts a stroke in both the on-screen Path and
 * GraffitiPaths, and moves extend it with smoothed quadratic segments once the finger has
 * travelled 4 px. An up event either drops a tiny stroke or commits it into the shared static
 * cachedBitmap. onDraw draws the bitmap and then the in-progress path with the activity's current
 * color and width. The view casts its context to GraffitiDrawActivity and reads sizes and pen
 * settings from it, so init must run before any touch.
 */
package com.tencent.qqphonebook.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.AbsoluteLayout;

import com.brarevio.path.GraffitiPaths;
import com.brarevio.tool.Define;

import unnamed.BitmapUtils;

public class GraffitiDrawView extends AbsoluteLayout
    implements Define
{

    public GraffitiDrawView(Context context)
    {
        super(context);
        canvas = null;
        path = null;
        paint = null;
        graffiti = null;
        blank = true;
        activity = null;
        minX = 0;
        minY = 0;
        maxX = 0;
        maxY = 0;
        lastX = 0;
        lastY = 0;
        activity = (GraffitiDrawActivity)context;
    }

    public GraffitiDrawView(Context context, AttributeSet attributeset)
    {
        super(context, attributeset, 0);
        canvas = null;
        path = null;
        paint = null;
        graffiti = null;
        blank = true;
        activity = null;
        minX = 0;
        minY = 0;
        maxX = 0;
        maxY = 0;
        lastX = 0;
        lastY = 0;
        activity = (GraffitiDrawActivity)context;
    }

    /**
     * Widens the bounding box of the current stroke; startStroke sets min and max to the first
     * point, so the else-if never misses an extreme.
     */
    public void updateBounds(short word0, short word1)
    {
        if(word0 < minX)
            minX = word0;
        else
        if(word0 > maxX)
            maxX = word0;
        if(word1 < minY)
            minY = word1;
        else
        if(word1 > maxY)
            maxY = word1;
    }

    public void init()
    {
        graffiti = new GraffitiPaths();
        initCanvas();
        path = new Path();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(android.graphics.Paint.Style.STROKE);
        paint.setStrokeJoin(android.graphics.Paint.Join.ROUND);
        paint.setStrokeCap(android.graphics.Paint.Cap.ROUND);
    }

    // Creates the shared bitmap on first use, otherwise fills it with white
    public void initCanvas()
    {
        // The bitmap is static, so it is shared by all instances and outlives the activity.
        if(cachedBitmap == null)
        {
            Log.i("GC", GraffitiDrawView.class.getName());
            System.gc();
            // Sized from the activity's screenWidth and drawHeight, with ARGB_4444 pixels.
            cachedBitmap = BitmapUtils.createBitmap(activity.screenWidth, activity.drawHeight, android.graphics.Bitmap.Config.ARGB_4444);
            canvas = new Canvas(cachedBitmap);
        } else
        {
            Paint paint1 = new Paint();
            paint1.setColor(0xffffffff);
            paint1.setStyle(android.graphics.Paint.Style.FILL);
            if(canvas == null)
                canvas = new Canvas(cachedBitmap);
            // Fills the drawing area white instead of allocating a new bitmap.
            canvas.drawRect(0F, 0F, activity.screenWidth, activity.drawHeight, paint1);
        }
    }

    @Override
    protected void onDraw(Canvas canvas1)
    {
        try
        {
            super.onDraw(canvas1);
            // While blank, only the layout background is drawn.
            if(blank)
                return;
            paint.setColor(activity.penColor);
            paint.setStrokeWidth(activity.penWidth);
            if(cachedBitmap != null)
                canvas1.drawBitmap(cachedBitmap, 0F, 0F, null);
            if(path != null && paint != null)
                canvas1.drawPath(path, paint);
            return;
        }
        catch(Exception exception)
        {
            return;
        }
    }

    private void startStroke(float f, float f1)
    {
        // Coordinates are truncated to short. Start opens a new path entry with the current color
        // and width, and the bounds reset to the first point.
        lastX = (short)(int)f;
        lastY = (short)(int)f1;
        blank = false;
        path.reset();
        path.moveTo((short)(int)f, (short)(int)f1);
        graffiti.Start(activity.penColor, activity.penWidth);
        graffiti.AddPoints((short)(int)f, (short)(int)f1);
        invalidate();
        maxX = minX = (short)(int)f;
        maxY = minY = (short)(int)f1;
    }

    private void moveStroke(float f, float f1)
    {
        int i = Math.abs(lastX - (int)f);
        int j = Math.abs(lastY - (int)f1);
        // For example, with the last point at (100,100), a move to (102,103) is ignored, while
        // (104,101) adds a curve ending at the midpoint (102,100).
        if(i >= 4 || j >= 4)
        {
            path.quadTo(lastX, lastY, (short)(int)((f + (float)lastX) / 2F), (short)(int)((f1 + (float)lastY) / 2F));
            lastX = (short)(int)f;
            lastY = (short)(int)f1;
            graffiti.AddPoints((short)(int)f, (short)(int)f1);
            updateBounds((short)(int)f, (short)(int)f1);
            invalidate();
        }
    }

    // Strokes smaller than 4 pixels in both directions are discarded
    private void endStroke(float f, float f1)
    {
        // For example, a tap spanning x 50–52 and y 80–81 has spans of 2 and 1, so the stroke is
        // discarded.
        float f2 = maxX - minX;
        float f3 = maxY - minY;
        if(f2 < 4F && f3 < 4F)
        {
            // Removes the entry that Start created, which leaves no empty stroke in the list.
            graffiti.paths.remove(graffiti.GetCount() - 1);
            return;
        } else
        {
            path.lineTo((short)(int)f, (short)(int)f1);
            graffiti.AddPoints((short)(int)f, (short)(int)f1);
            paint.setColor(activity.penColor);
            // Commits the stroke into the bitmap; the live path keeps being drawn on top until the
            // next down event resets it.
            canvas.drawPath(path, paint);
            invalidate();
            activity.setViewEnabled(activity.clearButton, true);
            activity.setViewEnabled(activity.saveButton, true);
            activity.setViewEnabled(activity.undoButton, true);
            return;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionevent)
    {
        try
        {
            float f = motionevent.getX();
            float f1 = motionevent.getY();
            // Action codes 0, 2 and 1 are ACTION_DOWN, ACTION_MOVE and ACTION_UP. Returning true
            // in every case, exceptions included, keeps the rest of the gesture coming to this
            // view.
            switch(motionevent.getAction())
            {
            case 0: // '\0'
                startStroke(f, f1);
                return true;

            case 2: // '\002'
                moveStroke(f, f1);
                return true;

            case 1: // '\001'
                endStroke(f, f1);
                return true;
            }
        }
        catch(Exception exception)
        {
            return true;
        }
        return true;
    }

    public static Bitmap cachedBitmap = null;
    Canvas canvas;
    Path path;
    Paint paint;
    public GraffitiPaths graffiti;
    boolean blank;
    GraffitiDrawActivity activity;
    short minX;
    short minY;
    short maxX;
    short maxY;
    private short lastX;
    private short lastY;

}
