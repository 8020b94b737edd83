/*
 * Scatters count copies of a caller-supplied frame animation over the view and tries to keep them
 * from overlapping. Every frame shows for 150 ms except the last, which holds for 800 ms. Each
 * copy is placed by up to ten random tries that avoid padded boxes around earlier copies. release
 * recycles the supplied frames and skips any that are already recycled.
 */
package com.tencent.qqphonebook.component.abscomposemsg.view.screensmile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.tencent.qqphonebook.views.specialview.SpecialView;

import java.util.ArrayList;

import unnamed.FrameAnimation;
import unnamed.FrameParticle;
import unnamed.ParticleSet;

public class DepthKissSpecialView extends SpecialView {

    private Bitmap[] frames;
    private int[] frameDurations;

    /**
     * Number of particles placed per buildAnimation call.
     */
    private int count;
    private ParticleSet particles;

    /**
     * 构造函数
     * 
     * @param context
     */
    public DepthKissSpecialView(Context context, Bitmap[] frames, int count) {
        super(context);
        this.frames = frames;
        this.count = count;
        initParticles(context);
    }

    private void initParticles(Context context) {
        particles = new ParticleSet();
        frameDurations = new int[frames.length];
        for (int i = 0; i < frameDurations.length; i++) {
            frameDurations[i] = 150;
        }
        // This line needs at least one frame; an empty array throws ArrayIndexOutOfBoundsException
        // here. With a single frame, that frame's duration becomes 800.
        frameDurations[frames.length - 1] = 800;
    }

    @Override
    protected void buildAnimation() {
        int left = getLeft();
        int top = getTop();
        int w = getWidth();
        int h = getHeight();
        
        // The avoid box is 1.8 times the frame size and is offset 0.4 times the frame size up and
        // to the left of the point. This leaves a margin of 0.4 frame on the top and left and 1.4
        // frame on the right and bottom.
        int blankW = (int) (frames[0].getWidth() * 1.8);
        int blankH = (int) (frames[0].getHeight() * 1.8);
        int gap = (int) (frames[0].getWidth() * 0.4);
        int vgap = (int) (frames[0].getHeight() * 0.4);

        ArrayList<Rect> avoidRects = new ArrayList<Rect>();

        int totalDuration = 0;
        // The sum starts at index 1, so the first frame's 150 ms is left out. With four frames,
        // totalDuration = 150 + 150 + 800 = 1100 and lifeTime = 1400.
        for (int i = 1; i < frameDurations.length; i++) {
            totalDuration += frameDurations[i];
        }
        int lifeTime = totalDuration + 300;
        for (int i = 0; i < count; i++) {
            
            // 防止生成出来的表情位置是重叠的，重复10次
            int countCount = 0;
            int x, y;
            // If all ten tries land inside a box, the last point is used anyway, so overlap is
            // only made less likely.
            do {
                // The point is drawn from 1% to 90% of each dimension and then offset by the
                // view's left or top.
                x = (int) (w * (Math.random() * 0.89F + 0.01F))
                        + left;
                y = (int) (h * (Math.random() * 0.89F + 0.01F))
                        + top;
            } while (++countCount < 10 && isPointInAnyRect(avoidRects, x, y));

            int degress = (int)(Math.random() * 18 * 0.01f) * 30;
            FrameAnimation frameSet = new FrameAnimation(frames, frameDurations);
            FrameParticle particle = new FrameParticle(x, y, w, h, degress, lifeTime,
                    frameSet, listener, totalDuration);
            particles.add(particle);

            // For a 100x80 frame, gap = 40 and vgap = 32, so the box runs from (x-40, y-32) to
            // (x+140, y+112).
            avoidRects.add(new Rect(x - gap, y - vgap,
                    x - gap + blankW, y - vgap + blankH));
        }

        playAnimation(particles);
    }
    
    /**
     * A linear scan over all boxes so far. Rect.contains treats the right and bottom edges as
     * outside.
     */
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
                // The isRecycled check lets release run even if the caller has already recycled
                // some frames.
                if (!frames[i].isRecycled()) {
                    frames[i].recycle();
                }
            }
        }
    }
}
