/*
 * Bag screen effect built from nine decoded frames and one centre image. buildAnimation creates
 * particleCount moving particles that enter at the right edge at random heights and cycle through
 * the frames at 100 ms each. It then adds one image particle centred in the view and hands the
 * whole set to playAnimation. release recycles every decoded bitmap, so the view cannot draw again
 * after it.
 */
package com.tencent.qqphonebook.component.abscomposemsg.view.screensmile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.qqphonebook.views.specialview.SpecialView;

import unnamed.FrameAnimation;
import unnamed.ImageParticle;
import unnamed.MovingParticle;
import unnamed.ParticleSet;
import unnamed.RandomHelper;

public class BagSpecialView extends SpecialView {

    /**
     * The nine slots hold five distinct images played forward and then back. Slots 5 to 8 reuse
     * the ids of slots 3 to 0, but each decodeResource call yields its own Bitmap, so recycling
     * every slot touches no bitmap twice.
     */
    private Bitmap[] frames = new Bitmap[9];
    private int[] frameDurations;
    private Bitmap centerBitmap;

    private int particleCount = 6;
    private ParticleSet particles;

    /**
     * 构造函数
     * @param context
     */
    public BagSpecialView(Context context) {
        super(context);
        frames[0] = BitmapFactory.decodeResource(context.getResources(),
                2130838600);
        frames[1] = BitmapFactory.decodeResource(context.getResources(),
                2130838601);
        frames[2] = BitmapFactory.decodeResource(context.getResources(),
                2130838602);
        frames[3] = BitmapFactory.decodeResource(context.getResources(),
                2130838603);
        frames[4] = BitmapFactory.decodeResource(context.getResources(),
                2130838604);
        frames[5] = BitmapFactory.decodeResource(context.getResources(),
                2130838603);
        frames[6] = BitmapFactory.decodeResource(context.getResources(),
                2130838602);
        frames[7] = BitmapFactory.decodeResource(context.getResources(),
                2130838601);
        frames[8] = BitmapFactory.decodeResource(context.getResources(),
                2130838600);

        centerBitmap = BitmapFactory.decodeResource(context.getResources(),
                2130838605);
        initParticles(context);
    }

    private void initParticles(Context context) {
        particles = new ParticleSet();
        frameDurations = new int[frames.length];
        for (int i = 0; i < frameDurations.length; i++) {
            // With nine frames at 100 ms each, one pass through the sequence lasts 900 ms.
            frameDurations[i] = 100;
        }
    }

    @Override
    protected void buildAnimation() {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        int bagWidth = frames[0].getWidth();

        for (int i = 0; i < particleCount; i++) {
            int x = viewWidth;
            // viewHeight * 9 >> 3 is 9/8 of the height, so y falls in (h/8, 9h/8]. For example,
            // with h = 800, y = 900 minus a value in [0, 800), giving 101 to 900.
            int y = (viewHeight * 9 >> 3) - (int) (viewHeight * Math.random());
            // The end x lies one to one and a half bag widths past the left edge. For example,
            // with bagWidth = 100, mx runs from -100 to -149, so the bag leaves the view
            // completely.
            int mx = -(bagWidth) - (int)(Math.random() * 0.5 * bagWidth);
            // Because y - my equals viewWidth - mx, the vertical rise matches the horizontal
            // travel, giving a 45-degree path. For example, with w = 480, mx = -120 and y = 500,
            // the bag moves 600 left and 600 up to my = -100.
            int my = y + mx - viewWidth;
            // The value is cast to int before multiplying by 10, so duration is 300 to 1090 in
            // steps of 10.
            int duration = (int) (Math.random() * 80 + 30) * 10;
            // delay builds on duration and adds 100 times the value from RandomHelper.nextInt(32,
            // 40). If that value is 35, the delay is duration + 3500.
            int delay = duration + 100 * RandomHelper.nextInt (32, 40);

            // Each particle gets its own FrameAnimation over the shared bitmaps, so particles keep
            // separate frame timing.
            FrameAnimation frameSet = new FrameAnimation(frames, frameDurations);
            MovingParticle particle = new MovingParticle(frameSet, x, y, viewWidth,
                    viewHeight, mx, my, duration, delay, listener);
            particles.add(particle);
        }

        // Halving both the view and the bitmap sizes centres the image. For example, w = 480 and a
        // 200-wide bitmap give x = 240 - 100 = 140.
        ImageParticle particle = new ImageParticle((viewWidth >> 1)
                    - (centerBitmap.getWidth() >> 1), (viewHeight >> 1)
                    - (centerBitmap.getHeight() >> 1), centerBitmap.getWidth(),
                    centerBitmap.getHeight(), 1200, 
                    centerBitmap, listener);
        particles.add(particle);

        playAnimation(particles);
    }

    @Override
    public void release() {
        super.release();
        if (frames != null) {
            for (int i = 0; i < frames.length; i++) {
                // Slots holding the same resource are separate decodes, so each recycle here frees
                // a distinct bitmap.
                frames[i].recycle();
            }
        }
        if (centerBitmap != null) {
            centerBitmap.recycle();
        }
    }
}
