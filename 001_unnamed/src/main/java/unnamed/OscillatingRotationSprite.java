/*
 * Rotates a bitmap about its centre in repeating timed cycles, each followed by a pause. With
 * reverse false, the angle rises linearly from 0 to maxAngle over the first half of a cycle and
 * falls back over the second half. With reverse true, it holds maxAngle for the first half and 0
 * for the second. update rebuilds the matrix that draw applies.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.animation.LinearInterpolator;

//翻滚动画
public class OscillatingRotationSprite extends AnimatedSprite {
    private boolean reverse;
    private long startTime;
    //上一次更新时间
    private long lastTime;

    private android.view.animation.Interpolator interpolator;
    private android.graphics.Bitmap bitmap;
    //时间
    private int duration;
    private int pause;

    //最大角度
    private float maxAngle;
    //当前角度
    private float angle;

    private int pivotX;
    private int pivotY;
    private android.graphics.Matrix matrix;

    public OscillatingRotationSprite(android.graphics.Bitmap bitmap, float maxAngle, boolean reverse, int duration, int pause) {
        super();
        this.bitmap = bitmap;
        this.maxAngle = maxAngle;
        this.reverse = reverse;
        this.duration = duration;
        this.pause = pause;
        // The pivot is the bitmap's centre; halving by shift means a 64 by 48 bitmap turns about
        // 32, 24.
        this.pivotX = bitmap.getWidth() >> 1;
        this.pivotY = bitmap.getHeight() >> 1;
        this.matrix = new Matrix();
        this.interpolator = new LinearInterpolator();
    }

    @Override
    public boolean update() {
        long currentTime = System.currentTimeMillis();
        // A startTime of 0 marks the first call. That call only records the time, so the matrix
        // stays identity until the next update.
        if (this.startTime == 0) {
            //第一次更新
            this.startTime = currentTime;
        } else {
            //时长
            long t0 = (currentTime - this.startTime);
            if (t0 > this.duration) {
                //周期结束
                long t1 = (currentTime - this.lastTime);
                // lastTime is the last update made inside the cycle, so the pause is measured from
                // the end of the motion. Once the pause has passed, the next cycle starts at this
                // moment.
                if (t1 > this.pause) {
                    //开始下一个周期
                    this.startTime = currentTime;
                }
            } else {
                //上一次更新
                this.lastTime = currentTime;
                // This is progress over the cycle, doubled to run from 0 to 2, since t0 never
                // exceeds duration here. Example: with a duration of 400 ms, t0 of 100 gives 0.5
                // and half of maxAngle. t0 of 300 gives 1.5, mirrored to 0.5, and again half.
                float t2 = ((t0 * 2) / (float) this.duration);
                if (t2 < 1.0001) {
                    //t0~t1
                    if (reverse) {
                        this.angle = this.maxAngle;
                    } else {
                        this.angle = this.maxAngle * this.interpolator.getInterpolation(t2);
                    }
                } else if (t2 < 2.001) {
                    //t1~t2
                    if (this.reverse) {
                        this.angle = 0f;
                    } else {
                        this.angle = this.maxAngle * this.interpolator.getInterpolation(2 - t2);
                    }
                }
                //旋转轴
                this.matrix.setRotate(this.angle, this.pivotX, this.pivotY);
            }
        }
        return true;
    }

    //绘制

    @Override
    public void draw(android.graphics.Canvas canvas, android.graphics.Paint paint) {
        canvas.drawBitmap(this.bitmap, this.matrix, paint);
    }

    @Override
    public int getWidth() {
        return this.bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return this.bitmap.getHeight();
    }
}
