/*
 * Decodes six bitmaps and passes them to a ShitAnimation that covers the whole view. release
 * recycles every frame and then releases the superclass, so the view must not draw after it.
 */
package com.tencent.qqphonebook.component.abscomposemsg.view.screensmile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.qqphonebook.views.specialview.SpecialView;

import unnamed.ShitAnimation;

public class ShitSpecialView extends SpecialView {
    
    /**
     * Slot 5 holds the lowest of the six ids, so the array order differs from the id order;
     * ShitAnimation receives the frames by index.
     */
    private Bitmap[] frames = new Bitmap[6];
    private ShitAnimation animation; // 动画
    
    public ShitSpecialView (Context context) {
        super(context);
        
        frames[0] = BitmapFactory.decodeResource(context.getResources(),
                2130838643);
        frames[1] = BitmapFactory.decodeResource(context.getResources(),
                2130838645);
        frames[2] = BitmapFactory.decodeResource(context.getResources(),
                2130838646);
        frames[3] = BitmapFactory.decodeResource(context.getResources(),
                2130838647);
        frames[4] = BitmapFactory.decodeResource(context.getResources(),
                2130838648);
        frames[5] = BitmapFactory.decodeResource(context.getResources(),
                2130838644);

    }
    
    @Override
    protected void buildAnimation() {
        int w = getWidth();
        int h = getHeight();
        // The animation is anchored at (0, 0) with the view's current size, so the size must
        // already be set when buildAnimation runs.
        animation = new ShitAnimation(0, 0, w, h,
                frames, listener);
        playAnimation(animation);
    }
    
    @Override
    public void release() {
        for (int i = 0; i < frames.length; i++) {
            // Every slot is filled in the constructor, so each recycle frees one distinct bitmap.
            frames[i].recycle();
        }
        super.release();
    }
}
