/*
 * A vertical two-state switch view draws a background bitmap, a slider bitmap whose top sits at
 * offsetY, and a mic or write icon on the slider depending on isOn. setSwitchMode and touch
 * gestures change mode, and placeSlider maps mode onto offsetY and isOn. While a finger moves, the
 * slider follows it and isOn updates live. On release, the slider snaps to one end and the
 * listener hears the new mode. Bitmap sizes exist only after the first onDraw, so slider placement
 * is deferred until then.
 */
package com.tencent.qqphonebook.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.qqphonebook.R;

import unnamed.SwitchListener;
import unnamed.Logger;

public class SwitchButton extends View
{
	public static int STATE_OFF = 0;
	
	public static int STATE_ON = 1;
	
    int lastX;

    int lastY;

    int downX;

    int downY;
    
    private boolean isOn = false;

    private Bitmap bgBitmap, sliderBitmap, writeIcon, micIcon;

    private int writeWidth, writeHeight, micWidth, micHeight;

    private int sliderWidth, sliderHeight, bgWidth, bgHeight;

    /**
     * Slider top relative to the top padding: 1 is the OFF position at the top, and bgHeight -
     * sliderHeight - 2 is the ON position at the bottom.
     */
    private int offsetY = 1;

    private SwitchListener listener = null;

    /**
     * 开关按钮当前状态
     */
    private int mode = STATE_OFF;

    /**
     * 是否是滑动事件标志
     */
    private boolean dragging = false;

    public SwitchButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setOnswithListener(SwitchListener l)
    {
        listener = l;
    }

    public void setSwitchMode(int mode)
    {
        this.mode = mode;
        // Before the first draw the sizes are still zero, so the ON offset would be wrong; onDraw
        // calls placeSlider itself once the bitmaps are loaded.
        if (bgBitmap != null)
        {
            placeSlider();
        }
        invalidate();
    }

    private void placeSlider()
    {
        if (mode == STATE_ON)
        {
            // For example, bgHeight 100 and sliderHeight 40 give an ON offset of 58, leaving 2 px
            // below the slider, while OFF leaves 1 px above it.
            offsetY = bgHeight - sliderHeight - 2;
            isOn = true;
        }
        else
        {
            offsetY = 1;
            isOn = false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        // Bitmaps are decoded on the first draw only; after that first draw setSwitchMode
        // positions the slider itself.
        if (bgBitmap == null)
        {
            bgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_switch);
            sliderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_btn_switch);
            micIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_mic);
            writeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_write);
            sliderHeight = sliderBitmap.getHeight();
            sliderWidth = sliderBitmap.getWidth();
            bgWidth = bgBitmap.getWidth();
            bgHeight = bgBitmap.getHeight();
            writeHeight = writeIcon.getHeight();
            writeWidth = writeIcon.getWidth();
            micHeight = micIcon.getHeight();
            micWidth = micIcon.getWidth();
            placeSlider();
        }
        canvas.drawBitmap(bgBitmap, getPaddingLeft(), getPaddingTop(), null);
        // The slider and both icons are centred horizontally on the background by halving the
        // width difference.
        canvas.drawBitmap(sliderBitmap, getPaddingLeft() + (bgWidth - sliderWidth) / 2, offsetY
                + getPaddingTop(), null);
        if (isOn)
        {
            // The mic icon is centred vertically inside the slider and pushed 1 px lower than the
            // write icon would be.
            canvas.drawBitmap(micIcon, getPaddingLeft() + (bgWidth - micWidth) / 2, offsetY
                    + getPaddingTop() + (sliderHeight - micHeight) / 2 + 1, null);
        }
        else
        {
            canvas.drawBitmap(writeIcon, getPaddingLeft() + (bgWidth - writeWidth) / 2, offsetY
                    + getPaddingTop() + (sliderHeight - writeHeight) / 2, null);
        }

        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        int x = (int) event.getX();
        int y = (int) event.getY();
        Logger.log("dev", "switchbutton x=" + x + " y=" + y + " mOffsetY=" + offsetY);
        boolean ret = true;
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
            {
                lastX = x;
                downX = x;
                lastY = y;
                downY = y;

                break;
            }
            case MotionEvent.ACTION_MOVE:
            {
                // Adds the vertical movement since the previous event; lastY is refreshed at the
                // end of this case.
                offsetY = offsetY + y - lastY;
                if (offsetY < 0)
                {
                    offsetY = 1;
                }
                else if (offsetY > getHeight() - sliderHeight - getPaddingBottom() - getPaddingTop() - 3)
                {
                    offsetY = bgHeight - sliderHeight - 2;
                }
                // During a drag the icon flips at one third of the content height. For example,
                // with a content height of 90 the icon changes once the offset passes 30, while
                // release uses a 36 threshold.
                if (offsetY > (getHeight() - getPaddingBottom() - getPaddingTop()) / 3)
                {
                    isOn = true;
                }
                else
                {
                    isOn = false;
                }
                // 判断是否是滑动事件
                if (!dragging)
                {
                    // A gesture counts as a drag only after the finger has travelled more than a
                    // third of the content height from the down point. Smaller movements are
                    // treated as a tap on release.
                    if (Math.abs(y - downY) > (getHeight() - getPaddingBottom() - getPaddingTop()) / 3)
                    {
                        dragging = true;
                    }
                }
                lastX = x;
                lastY = y;
                invalidate();
                break;
            }
            case MotionEvent.ACTION_UP:
            {
                // 用于判断是否有滑动事件
                if (dragging)
                {
                    // Snap threshold on release is two fifths of the content height, independent
                    // of the one-third threshold that decides the live icon.
                    if (offsetY > (getHeight() - getPaddingBottom() - getPaddingTop()) * 2 / 5)
                    {
                        // 滑动到ON 状态
                        offsetY = bgHeight - sliderHeight - 2;
                        isOn = true;
                        // The listener fires only when the snapped end differs from the current
                        // mode.
                        if (mode == STATE_OFF)
                        {
                            mode = STATE_ON;
                            if (listener != null)
                            {
                                listener.onSwitchChanged(mode);
                            }
                        }
                    }
                    else
                    {
                        // 滑动到OFF 状态
                        offsetY = 1;
                        isOn = false;
                        if (mode == STATE_ON)
                        {
                            mode = STATE_OFF;
                            if (listener != null)
                            {
                                listener.onSwitchChanged(mode);
                            }
                        }
                    }
                }
                else
                {
                    // 没有滑动
                    mode = mode == STATE_OFF ? STATE_ON : STATE_OFF;
                    if (listener != null)
                    {
                        listener.onSwitchChanged(mode);
                    }
                    // A tap toggles the mode wherever it lands, and placeSlider resets any small
                    // offset the finger produced while moving.
                    placeSlider();
                }
                // Cleared so the next gesture starts as a potential tap.
                dragging = false;
                invalidate();
                break;
            }
            default:
                // Other actions, such as cancel, fall back to the default View handling.
                ret = super.onTouchEvent(event);
        }
        return ret;
    }
}
