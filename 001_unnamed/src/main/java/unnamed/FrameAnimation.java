/*
 * Cycles through a list of bitmaps, each shown for its own duration, and draws whichever frame is
 * current at the canvas origin. update advances at most one frame per call and wraps to the first
 * frame after the last one. A single-frame instance never advances, so it acts as a static image.
 * Width and height come from the first bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.ArrayList;

public class FrameAnimation extends AnimatedSprite {
    //帧列表
    private ArrayList frames;
    //当前帧索引
    private int currentIndex;
    //帧数
    private int frameCount;
    //宽高
    private int width;
    private int height;

    /**
     * When bitmaps is null, no frames are set and the size stays 0 by 0.
     */
    public FrameAnimation(Bitmap[] bitmaps, int[] durations) {
        if (bitmaps != null) {
            this.setFrames(bitmaps, durations);
        }
    }

    /**
     * bitmaps must be non-empty and durations at least as long as bitmaps, because index 0 and
     * every durations[i] are read.
     */
    private void setFrames(Bitmap[] bitmaps, int[] durations) {
        //初始化ArrayList对象
        this.frames = new ArrayList();
        for (int i = 0; i < bitmaps.length; i++) {
            //构造AnimationFrame实例，将bitmap和duration都作为参数传进去
            this.frames.add(new AnimationFrame(this, bitmaps[i], durations[i]));
        }

        //设置宽高
        this.width = bitmaps[0].getWidth();
        this.height = bitmaps[0].getHeight();
        //设置帧数
        this.frameCount = this.frames.size();
        //设置当前索引
        this.currentIndex = 0;
    }

    public FrameAnimation(Bitmap bitmap) {
        if (bitmap != null) {
            this.setFrames(new Bitmap[]{bitmap}, new int[]{100});
        }
    }

    //宽度
    @Override
    public int getWidth() {
        return this.width;
    }

    //高度
    @Override
    public int getHeight() {
        return this.height;
    }

    //绘制动画
    @Override
    public void draw(Canvas canvas, Paint paint) {
        canvas.drawBitmap(((AnimationFrame) this.frames.get(this.currentIndex)).bitmap, (float) 0, (float) 0, paint);
    }

    public void drawWithMatrix(Canvas canvas, Matrix matrix, Paint paint) {
        canvas.drawBitmap(((AnimationFrame) this.frames.get(this.currentIndex)).bitmap, matrix, paint);
    }

    //刷新
    @Override
    public boolean update() {
        // Each frame's timer starts at 0, so the first call treats frame 0 as expired and moves on
        // at once. The new frame's timer restarts only on arrival. Example: with 3 frames, index 2
        // goes to 3 and wraps to 0.
        if (this.frameCount != 1 && ((AnimationFrame) this.frames.get(this.currentIndex)).isFrameExpired()) {
            //帧切换
            this.currentIndex++;
            if (this.currentIndex >= this.frameCount) {
                this.currentIndex = 0;
            }
            ((AnimationFrame) this.frames.get(this.currentIndex)).resetTimer();
        }
        return true;
    }
}
