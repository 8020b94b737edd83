/*
 * Mirrors ScrollContacTextView so the icon and text slide right as the tracked x passes startX to
 * the right. onLayout recomputes startX from the right edge after the parent has set it.
 * scrollOffset is still stored as a non-positive number, which drawScroll negates into a rightward
 * shift.
 */
package com.tencent.qqphonebook.views.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import unnamed.ActivityLauncher;

/**
 * @describe 与父类方向相反的滑动文本视图
 */
public class ScrollSendSmsTextView extends ScrollContacTextView {
    public ScrollSendSmsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rangeStart = 12;
        rangeEnd = -12;
        // Uses the full bitmap height where the parent stores half.
        halfHeight = bitmap.getHeight();
    }
    
    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = (int) getLayout().getPaint().measureText(getText(), 0, length());
        // Overwrites the startX set by super.onLayout. Example: frameLeft 0, width 400, text 100,
        // icon 40, 28 dp = 42 px gives (400 - 100 - 40 + 42) >> 1 = 151, so startX = 400 - 151 =
        // 249.
        startX = (frameLeft + getWidth())
                 - ((getWidth() - width - bitmapWidth + ActivityLauncher.dpToPx(getContext(), 28.0f)) >> 1);
    }
    
    @Override
    protected void drawScroll(Canvas canvas) {
        if (scrollOffset < 0) {
            // scrollOffset is negative, so subtracting it moves the icon right.
            canvas.translate(frameLeft - scrollOffset, 0.0f);
            canvas.translate(0, offsetY);
            canvas.drawBitmap(bitmap, matrix, paint);
            canvas.translate(bitmapWidth, -offsetY);
        } else {
            canvas.translate(frameLeft, 0.0f);
            canvas.drawBitmap(bitmap, 0.0f, offsetY, null);
            canvas.translate(bitmapWidth, 0.0f);
        }
    }
    
    @Override
    public void updateScroll(int x, boolean animate) {
        if (x > startX) {
            // Example: startX 249 and x 289 give scrollOffset -40, drawn as a 40 px shift to the
            // right.
            scrollOffset = (startX - x);
            if (animate) {
                startScroll();
            } else {
                stopScroll();
            }
        } else {
            stopScroll();
        }
    }
}
