/*
 * Shows one bitmap scaled and centred in the view and lets the user drag it by scrolling the view
 * itself. setImageBitmap stores the bitmap and scale and, once the view has a size, resets
 * scrolling and centres the image; otherwise onDraw does the centring on its first draw.
 * dispatchTouchEvent turns finger motion into scrollBy calls bounded by the scaled image's edges
 * and, when the finger lifts, calls the registered Dismissable.
 */
package com.tencent.qqphonebook.views.otherview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.Dismissable;
import unnamed.Logger;

public class PhotoScaleView extends View {
    private Bitmap bitmap;
    private float scaleX = 1.0f;
    private float scaleY = 1.0f;
    private int imageWidth;
    private int imageHeight;
    private int offsetX = 0;
    private int offsetY = 0;
    boolean centered = false;
    int lastX;
    int lastY;
    private Matrix matrix = null;
    private Dismissable touchListener;

    public PhotoScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageBitmap(Bitmap b, float scX, float scY) {
        this.bitmap = b;
        scaleX = scX;
        scaleY = scX;
        if (bitmap != null) {
            imageHeight = b.getHeight();
            imageWidth = b.getWidth();
            // A zero width means there has been no layout yet, so centring is left to onDraw.
            if (getWidth() != 0) {
                this.scrollTo(0, 0);
                centerImage();
                invalidate();
            }
        }
    }

    private void centerImage() {
        if (bitmap != null) {
            // Width 480, bitmap 200, scale 2 gives (480 - 400) / 2 = 40; an image larger than the
            // view gives a negative offset.
            offsetX = (int) ((getWidth() - (bitmap.getWidth() * scaleX)) / 2.0f);
            offsetY = (int) ((getHeight() - (bitmap.getHeight() * scaleY)) / 2.0f);
            centered = true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            if (!centered) {
                centerImage();
            }
            canvas.save();
            // Scaling about (offsetX, offsetY) keeps the bitmap's top-left corner at the offset,
            // which matches the centring arithmetic.
            canvas.scale(scaleX, scaleX, offsetX, offsetY);
            canvas.drawBitmap(bitmap, offsetX, offsetY, null);
            canvas.restore();
            super.onDraw(canvas);
        }
    }

    public void setOnTouchPhotoListener(Dismissable listener) {
        touchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE && bitmap != null) {
            int scrollX = lastX - (int)event.getX();
            int scrollY = lastY - (int)event.getY();
            Logger.d("peng", "Photoview::onTouchEvent scrollX="+scrollX+" scrollY="+scrollY);
            if (scrollX>0){
                // A step is dropped whole, not shortened, once the scaled right edge is already
                // inside the view; the left-hand check stops once scrollX is back at offsetX.
                if (this.getWidth()- this.offsetX + this.getScrollX()>=bitmap.getWidth()*scaleX){
                    scrollX=0;
                }
            }else{
                if((this.getScrollX()- this.offsetX)<=0){
                    scrollX=0;
                }
            }
            if (scrollY>0){
                if (this.getHeight()- this.offsetY + this.getScrollY()>=bitmap.getHeight()*scaleY){
                    scrollY=0;
                }
            }else{
                if((this.getScrollY())- this.offsetY<=0){
                    scrollY=0;
                }
            }
            this.scrollBy(scrollX, scrollY);
            lastX = (int)event.getX();
            lastY = (int)event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = (int)event.getX();
            lastY = (int)event.getY();
            // Returning true claims the gesture so that the MOVE and UP events reach this view;
            // DOWN is not passed to super.
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            touchListener.onDismiss();
        }
        return super.dispatchTouchEvent(event);
    }
}
