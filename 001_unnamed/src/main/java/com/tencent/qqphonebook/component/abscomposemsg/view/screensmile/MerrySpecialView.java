/*
 * Decodes thirteen bitmaps in a fixed order and passes the array to a MerryAnimation that covers
 * the whole view. buildAnimation measures the view at that moment, so the view's size must be set
 * before it runs. release recycles every frame before calling the superclass, so the view cannot
 * draw these frames again after it.
 */
package com.tencent.qqphonebook.component.abscomposemsg.view.screensmile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.qqphonebook.views.specialview.SpecialView;

import unnamed.MerryAnimation;

public class MerrySpecialView  extends SpecialView {
    
    /**
     * The array size must match the thirteen assignments below. A slot left empty would hold null
     * and make the recycle loop in release throw NullPointerException.
     */
    private Bitmap[] frames = new Bitmap[13];
    private MerryAnimation animation; // 动画
    
    public MerrySpecialView(Context context) {
        super(context);

        // The ids are assigned out of numeric order, so frames[i] does not follow the id sequence.
        // MerryAnimation receives the frames by array position, so reordering these lines changes
        // which image it uses for each role.
        frames[0] = BitmapFactory.decodeResource(context.getResources(),
                2130838632);
        frames[1] = BitmapFactory.decodeResource(context.getResources(),
                2130838629);
        frames[2] = BitmapFactory.decodeResource(context.getResources(),
                2130838620);
        frames[3] = BitmapFactory.decodeResource(context.getResources(),
                2130838621);
        frames[4] = BitmapFactory.decodeResource(context.getResources(),
                2130838623);
        frames[5] = BitmapFactory.decodeResource(context.getResources(),
                2130838624);
        frames[6] = BitmapFactory.decodeResource(context.getResources(),
                2130838630);
        frames[7] = BitmapFactory.decodeResource(context.getResources(),
                2130838631);
        frames[8] = BitmapFactory.decodeResource(context.getResources(),
                2130838628);
        frames[9] = BitmapFactory.decodeResource(context.getResources(),
                2130838622);
        frames[10] = BitmapFactory.decodeResource(context.getResources(),
                2130838625);
        frames[11] = BitmapFactory.decodeResource(context.getResources(),
                2130838626);
        frames[12] = BitmapFactory.decodeResource(context.getResources(),
                2130838627);
    }

    @Override
    protected void buildAnimation() {
        int w = getWidth();
        int h = getHeight();
        // The animation is anchored at (0, 0) with the current width and height, so a later size
        // change only takes effect on the next buildAnimation.
        animation = new MerryAnimation(0, 0, w, h, frames, listener);
        playAnimation(animation);
    }

    @Override
    public void release() {
        for (int i = 0; i < frames.length; i++) {
            // Each slot is its own decode, so recycling all thirteen frees each bitmap once.
            frames[i].recycle();
        }
        super.release();
    }
}
