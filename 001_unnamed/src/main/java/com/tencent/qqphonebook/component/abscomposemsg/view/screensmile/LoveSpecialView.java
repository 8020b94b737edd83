/*
 * Decodes four bitmaps and hands them to a LoveAnimation that covers the whole view. release
 * recycles the bitmaps and then releases the superclass.
 */
package com.tencent.qqphonebook.component.abscomposemsg.view.screensmile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.qqphonebook.views.specialview.SpecialView;

import unnamed.LoveAnimation;

public class LoveSpecialView extends SpecialView {
    
    /**
     * Slot 3 holds the lowest of the four ids, so the array order differs from the id order.
     */
    private Bitmap[] frames = new Bitmap[4];
    private LoveAnimation animation;  // 动画
    
    public LoveSpecialView(Context context) {
        super(context);
        
        frames[0] = BitmapFactory.decodeResource(context.getResources(),
                2130838617);
        frames[1] = BitmapFactory.decodeResource(context.getResources(),
                2130838618);
        frames[2] = BitmapFactory.decodeResource(context.getResources(),
                2130838619);
        frames[3] = BitmapFactory.decodeResource(context.getResources(),
                2130838616);
    }
    
    @Override
    protected void buildAnimation() {
        int w = getWidth();
        int h = getHeight();
        // The animation starts at (0, 0) with the full width and height, unlike particle views
        // that add getLeft and getTop.
        animation = new LoveAnimation(0, 0, w, h, frames, listener);
        playAnimation(animation);
    }
    
    @Override
    public void release() {
        for (int i = 0; i < frames.length; i++) {
            // The constructor fills every slot, so each recycle frees one distinct bitmap.
            frames[i].recycle();
        }
        super.release();
    }
    
}
