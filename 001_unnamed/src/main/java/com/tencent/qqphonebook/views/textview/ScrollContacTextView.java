/*
 * Draws its left compound drawable by hand instead of through TextView, so the icon and the text
 * after it can slide left as a tracked x position passes startX. setFrame pins the view's own left
 * edge to 0 and keeps the real left in frameLeft. drawScroll adds frameLeft back with canvas
 * translations, and those translations also carry over into the text drawing. updateScroll sets
 * scrollOffset and starts or stops scrollRunnable on the handler, and invalidate is redirected to
 * the dial handler when one is set.
 */
package com.tencent.qqphonebook.views.textview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ActivityLauncher;
import unnamed.ItemActionBinder;
import unnamed.ScrollTextAnimator;

public class ScrollContacTextView extends TextView {
    public int rangeStart = 28;
    public int rangeEnd = -14;
    public int forwardDelay = 200;
    public int backwardDelay = 200;
    /**
     * Midpoint of rangeStart and rangeEnd, fixed at construction. With the defaults it is 28 +
     * ((-14 - 28) >> 1) = 7, and later changes to the range do not update it.
     */
    public int rangeCenter;
    public int halfWidth;
    public int halfHeight;
    public float scale;
    public Matrix matrix;
    public long lastTime;
    public long frameTime;
    public int stepCount;
    protected boolean scrolling;
    private ItemActionBinder dialHandler;
    protected int startX;
    protected int frameLeft;
    protected int offsetY;
    protected Handler handler = null;
    private Runnable scrollRunnable = new ScrollTextAnimator(this);
    /**
     * Either 0 or the negative value last set by updateScroll; a negative value shifts the icon
     * and text left by that many pixels.
     */
    protected int scrollOffset = 0;
    protected Bitmap bitmap;
    protected int bitmapWidth;
    protected Paint paint;
    
    public ScrollContacTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        // Get the bitmap
        Drawable bmd = getCompoundDrawables()[0];
        // The drawable is removed from the TextView so it is not drawn twice. It must be a
        // BitmapDrawable: a missing drawable, or one of another kind, makes the constructor throw.
        setCompoundDrawables(null, null, null, null);
        
        bitmap = ((BitmapDrawable)bmd).getBitmap();
        bitmapWidth = bitmap.getWidth();
        // The shifts halve the bitmap size, rounding down.
        halfWidth = bitmapWidth >> 1;
        halfHeight = bitmap.getHeight() >> 1;
        
        handler = new Handler();
        
        matrix = new Matrix();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        rangeCenter = rangeStart + ((rangeEnd - rangeStart) >> 1);
    }
    
    public void setScrollDialHandler(ItemActionBinder handler) {
        dialHandler = handler;
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    
    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Text width as painted in one run, without wrapping. Example for startX: view width 400,
        // text 100, icon 40, compound left padding 10, 28 dp = 42 px gives (400 - 100 - 40 - 20 -
        // 42) >> 1 = 99, so startX = frameLeft - 99.
        int width = (int) getLayout().getPaint().measureText(getText(), 0, length());
        // 绘画text内容左边的初始位置
        startX = frameLeft
                 - ((getWidth() - width - bitmapWidth - (getCompoundPaddingLeft() << 1) - ActivityLauncher.dpToPx(getContext(),
                                                                                                 28.0f)) >> 1);
        // 绘制图标时的纵向偏移值
        offsetY = ((getHeight() - bitmap.getHeight()) >> 1);
    }
    
    // 记录左边界，视图自身的左边界固定为0
    @Override
    protected boolean setFrame(int left, int top, int right, int bottom) {
        frameLeft = left;
        // Because the left passed on is 0, the view's own width becomes right rather than right -
        // left.
        return super.setFrame(0, top, right, bottom);
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        // drawScroll runs first and leaves its translations on the canvas, so the text is drawn
        // shifted past the icon by frameLeft, the bitmap width and any negative scrollOffset.
        drawScroll(canvas);
        super.onDraw(canvas);
    }
    
    protected void drawScroll(Canvas canvas) {
        if (scrollOffset < 0) { // 往左滑动的情况
            // Uses matrix, which the scroll animation may transform; the net vertical shift after
            // these four lines is 0.
            canvas.translate(scrollOffset + frameLeft, 0.0f);
            canvas.translate(0, offsetY);
            canvas.drawBitmap(bitmap, matrix, paint);
            canvas.translate(bitmapWidth, -offsetY);
        } else { // 往右滑动的情况
            canvas.translate(frameLeft, 0.0f);
            // At rest the bitmap is drawn plainly, with no matrix or paint.
            canvas.drawBitmap(bitmap, 0.0f, offsetY, null);
            canvas.translate(bitmapWidth, 0.0f);
        }
    }
    
    /**
     * 移动
     */
    public void updateScroll(int x, boolean animate) {
        // Example: startX 100 and x 70 give scrollOffset -30. When x is at or right of startX,
        // scrolling stops but scrollOffset keeps its last value until resetScroll.
        if (x < startX) {
            scrollOffset = (x - startX);
            if (animate) {
                startScroll();
            } else {
                stopScroll();
            }
        } else {
            stopScroll();
        }
    }
    
    public void resetScroll() {
        // Only the value is cleared; no redraw is requested here.
        if (scrollOffset != 0) {
            scrollOffset = 0;
        }
    }
    
    public int getStartX() {
        return startX;
    }
    
    protected void startScroll() {
        // The flag keeps repeated calls from posting the runnable more than once.
        if (!scrolling) {
            handler.removeCallbacks(scrollRunnable);
            handler.post(scrollRunnable);
            scrolling = true;
        }
    }
    
    protected void stopScroll() {
        if (scrolling) {
            handler.removeCallbacks(scrollRunnable);
            // Animation counters and the matrix return to their start values so the next scroll
            // begins fresh.
            lastTime = 0;
            stepCount = 0;
            scrolling = false;
            matrix.reset();
        }
    }
    
    @Override
    public void invalidate() {
        if (dialHandler != null) {
            // With a dial handler set, the view itself is not invalidated; repainting depends on
            // that handler.
            dialHandler.invalidateContent();
        } else {
            super.invalidate();
        }
    }
    
    public void scheduleStep() {
        // Replaces any pending post with one 20 ms later.
        handler.removeCallbacks(scrollRunnable);
        handler.postDelayed(scrollRunnable, 20);
    }
}
