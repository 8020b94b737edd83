/*
 * Decodes four bitmaps and passes them to an InHomeAnimation placed near the centre of the view.
 * release recycles the bitmaps before calling the superclass.
 */
package com.tencent.qqphonebook.component.abscomposemsg.view.screensmile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.qqphonebook.views.specialview.SpecialView;

import unnamed.InHomeAnimation;

public class InHomeSpecialView extends SpecialView {
    /**
     * Frames are decoded in a fixed order that does not follow the id order; InHomeAnimation
     * receives them by array index.
     */
    private Bitmap[] frames = new Bitmap[4];
    private InHomeAnimation animation; // 动画

    public InHomeSpecialView(Context context) {
        super(context);
        frames[0] = BitmapFactory.decodeResource(context.getResources(),
                2130838608);
        frames[1] = BitmapFactory.decodeResource(context.getResources(),
                2130838610);
        frames[2] = BitmapFactory.decodeResource(context.getResources(),
                2130838611);
        frames[3] = BitmapFactory.decodeResource(context.getResources(),
                2130838609);
    }

    @Override
    protected void buildAnimation() {
        int w = getWidth();
        int h = getHeight();
        // x centres frame 0 horizontally. y centres frame 0 vertically and then moves down by
        // frame 2's height. For example, with w = 480 and a 200-wide frame, x = 140.
        animation = new InHomeAnimation(
                (w - frames[0].getWidth()) >> 1,
                ((h - frames[0].getHeight()) >> 1) + frames[2].getHeight(), w,
                h, frames, listener);
        playAnimation(animation);
    }

    @Override
    public void release() {
        // Each slot was decoded once in the constructor, so recycling every slot frees each bitmap
        // once.
        for (int i = 0; i < frames.length; i++) {
            frames[i].recycle();
        }
        super.release();
    }

}
