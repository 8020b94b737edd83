/*
 * Night screen effect made of scattered static frame particles plus one background animation. Each
 * frames[i] slot yields frameCounts[i] particles, and every particle plays the whole frames array
 * at 600 ms per frame. Positions are picked with up to five random tries that avoid the background
 * area and earlier particles. The background particle sits at a quarter of the width and height
 * and is added last. release recycles both bitmap arrays, which are supplied by the caller.
 */
package com.tencent.qqphonebook.component.abscomposemsg.view.screensmile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.tencent.qqphonebook.views.specialview.SpecialView;

import java.util.ArrayList;

import unnamed.FrameAnimation;
import unnamed.ParticleSet;
import unnamed.StaticFrameParticle;

public class DepthNightSpecialView extends SpecialView {

    private Bitmap[] frames;    
    private int[] frameDelays;

    /**
     * Indexed by the frames loop, so this array must be at least frames.length long; a shorter
     * array throws on the missing index.
     */
    private int[] frameCounts;
    private ParticleSet particles;
    
    private Bitmap[] backFrames;

    /**
     * Built once in initParticles and used both for the background particle and for its avoid box.
     */
    private FrameAnimation frameSet;    

    /**
     * 构造函数
     * 
     * @param context
     */
    public DepthNightSpecialView(Context context, Bitmap[] frames,
            Bitmap[] backFrames, int[] frameCounts) {
        super(context);
        this.frames = frames;
        this.backFrames = backFrames;
        this.frameCounts = frameCounts;
        initParticles(context);
    }

    private void initParticles(Context context) {
        particles = new ParticleSet();
        frameDelays = new int[frames.length];
        for (int i = 0; i < frameDelays.length; i++) {
            frameDelays[i] = 600;
        }

        // The background frames also show for 600 ms each, matching the foreground timing.
        int[] backFrameDelays = new int[backFrames.length];
        for (int i = 0; i < backFrameDelays.length; i++) {
            backFrameDelays[i] = 600;
        }
        frameSet = new FrameAnimation(backFrames, backFrameDelays);
    }

    @Override
    protected void buildAnimation() {
        int left = getLeft();
        int top = getTop();
        int w = getWidth();
        int h = getHeight();
        
        int blankW = (int) (frames[0].getWidth() * 1.8);
        int blankH = (int) (frames[0].getHeight() * 1.8);
        int gap = (int) (frames[0].getWidth() * 0.4);
        int vgap = (int) (frames[0].getHeight() * 0.4);
        
        ArrayList<Rect> avoidRects = new ArrayList<Rect>();
        
        // 避开背景动画所在的区域
        avoidRects.add(new Rect(w >> 2, h >> 2, 
                frameSet.getWidth(), frameSet.getHeight()));

        // 静态动画
        for (int i = 0; i < frames.length; i++) {
            // frames.length times frameCounts[i] sets the total particle count. For example,
            // counts {2, 3} give five foreground particles.
            for (int j = 0; j < frameCounts[i]; j++) {
                // 防止生成出来的表情位置是重叠的，重复5次
                int countCount = 0;
                int x, y;
                do {
                    // Candidate points lie between 4% and 92% of each dimension. If five tries all
                    // overlap, the last point is kept.
                    x = (int) (w * (Math.random() * 0.88F + 0.04F))
                            + left;
                    y = (int) (h * (Math.random() * 0.88F + 0.04F))
                            + top;
                } while (++countCount < 5 && isPointInAnyRect(avoidRects, x, y));

                // (int)(Math.random() * 2) is 0 or 1, so the rotation passed on is either 0 or
                // 100.
                int degress = (int) (Math.random() * 2) * 100;

                // 左移、且向上偏移
                x -= gap;
                y -= vgap;
                
                avoidRects.add(new Rect(x, y, x + blankW, y + blankH));

                // Every foreground particle gets a new FrameAnimation over the same bitmaps, with
                // a 4000 lifetime.
                StaticFrameParticle particle = new StaticFrameParticle(x, y, w, h, degress,
                        4000, new FrameAnimation(frames,
                                frameDelays), listener, 1000);
                particles.add(particle);
            }
        }

        // 背景动画
        StaticFrameParticle sunParticle = new StaticFrameParticle(w >> 2, h >> 2, w, h, 0,
                4000, frameSet, listener,
                1000);
        particles.add(sunParticle);

        playAnimation(particles);
    }
    
    private boolean isPointInAnyRect(ArrayList<Rect> rects, int x, int y) {
        for (Rect r : rects) {
            if (r.contains(x, y)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void release() {
        super.release();
        if (frames != null) {
            for (int i = 0; i < frames.length; i++) {
                frames[i].recycle();
            }
        }

        if (backFrames != null) {
            for (int i = 0; i < backFrames.length; i++) {
                backFrames[i].recycle();
            }
        }
    }
}
