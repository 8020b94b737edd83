/*
 * Drops count copies of a caller-supplied bitmap straight down the view. Each copy keeps a random
 * x, starts near or above the top, and falls to a point below the bottom after a random delay.
 * release recycles the supplied bitmap, so the caller must not draw it afterwards.
 */
package com.tencent.qqphonebook.component.abscomposemsg.view.screensmile;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.qqphonebook.views.specialview.SpecialView;

import unnamed.MovingParticle;
import unnamed.ParticleSet;
import unnamed.RandomHelper;

/**
 * 生日蛋糕
 */
public class BirthdaySpecialView extends SpecialView {
    
    // 生日蛋糕数量
    private int count;
    // 生日蛋糕图片
    private Bitmap birthdayBitmap;

    private ParticleSet particles; // 动画粒子

    /**
     * 构造函数
     * 
     * @param context
     * @param birthdayBitmap
     * @param count
     */
    public BirthdaySpecialView(Context context, Bitmap birthdayBitmap,
            int count) {
        super(context);
        this.birthdayBitmap = birthdayBitmap;
        this.count = count;
        initParticles(context);
    }

    private void initParticles(Context context) {
        particles = new ParticleSet();
    }

    @Override
    protected void buildAnimation() {
        int l = getLeft();
        int t = getTop();
        int w = getWidth();
        int h = getHeight();
        for (int i = 0; i < count; i++) {
            double rxs = 0.03 + Math.random() * 0.75;
            // rxs lies in [0.03, 0.78), which keeps each cake's x within the left 78% of the
            // width.
            int x = l + (int) (w * rxs);
            // For h = 1000, the start y lies 360 above the top up to 40 below it.
            int y = t + (int) (h * (-0.36 + Math.random() * 0.4));
            // The end y is 100% to 160% of the height below the top, so every cake falls past the
            // bottom edge.
            int m = t + (int) (h * (1 + Math.random() * 0.6));
            // 设置下落的时间偏移
            int delay = ((int) (Math.random() * 90) + 10) * 10;
            // 根据动画时长和延时获取最长的动画时长
            int duration = delay + (int) (100 * RandomHelper.nextInt(22, 30));
            // The start and end x are the same, so the motion is purely vertical. With count at
            // zero or below, the loop adds nothing and an empty set is played.
            MovingParticle particle = new MovingParticle(
                    birthdayBitmap, x, y, w, h, x, m, delay, duration, listener);
            particles.add(particle);
        }
        playAnimation(particles);
    }

    @Override
    public void release() {
        super.release();
        birthdayBitmap.recycle();
    }

}
