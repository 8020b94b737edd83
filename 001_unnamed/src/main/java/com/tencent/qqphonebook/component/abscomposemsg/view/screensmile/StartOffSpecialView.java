/*
 * Decodes four bitmaps in id order and passes them to a StartOffAnimation that covers the whole
 * view. release recycles the frames and then releases the superclass, so the view cannot draw them
 * again.
 */
package com.tencent.qqphonebook.component.abscomposemsg.view.screensmile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.qqphonebook.views.specialview.SpecialView;

import unnamed.StartOffAnimation;

public class StartOffSpecialView extends SpecialView {
    
    private Bitmap[] frames = new Bitmap[4];
    private StartOffAnimation animation; // 动画
    
    public StartOffSpecialView(Context context) {
        super(context);
        
        frames[0] = BitmapFactory.decodeResource(context.getResources(),
                2130838639);
        frames[1] = BitmapFactory.decodeResource(context.getResources(),
                2130838640);
        frames[2] = BitmapFactory.decodeResource(context.getResources(),
                2130838641);
        frames[3] = BitmapFactory.decodeResource(context.getResources(),
                2130838642);

    }
    
    @Override
    protected void buildAnimation() {
        int w = getWidth();
        int h = getHeight();
        // The animation is anchored at (0, 0) with the current width and height, so sizing must be
        // done before buildAnimation.
        animation = new StartOffAnimation(0, 0, w, h,
                frames, listener);
        playAnimation(animation);
    }
    
    @Override
    public void release() {
        for (int i = 0; i < frames.length; i++) {
            // Each slot holds its own decode, so recycling all four frees each bitmap once.
            frames[i].recycle();
        }
        super.release();
    }
    
}
