/*
 * Scales a bitmap about its centre from minScale up to maxScale and back over each timed cycle,
 * then waits a pause before the next cycle. update derives the scale from elapsed time with a
 * linear interpolator and stores it in the matrix that draw uses. The reported size is that of the
 * unscaled bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.animation.LinearInterpolator;

public class ScalingSprite extends AnimatedSprite {
    private android.view.animation.Interpolator interpolator;
    //图片
    private Bitmap bitmap;
    //开始时间
    private long startTime;
    //上一次更新时间
    private long lastUpdateTime;
    //时长
    private int duration;
    //暂停
    private int pauseTime;
    //当前缩放比例
    private float scale;
    //最大最小缩放比例
    private float minScale;
    private float maxScale;
    //缩放中心
    private int pivotX;
    private int pivotY;
    private android.graphics.Matrix matrix;

    public ScalingSprite(android.graphics.Bitmap bitmap, float minScale, float maxScale, int duration, int pauseTime) {
        super();
        this.bitmap = bitmap;
        this.minScale = minScale;
        this.maxScale = maxScale;
        this.duration = duration;
        this.pauseTime = pauseTime;
        this.pivotX = bitmap.getWidth() >> 1;
        this.pivotY = bitmap.getHeight() >> 1;
        this.matrix = new Matrix();
        this.interpolator = new LinearInterpolator();
    }

    @Override
    public boolean update() {
        long currentTime = System.currentTimeMillis();
        // The first call only records the start time, so nothing is scaled until the next update.
        if (this.startTime == 0) {
            //第一次更新，记录开始时间
            this.startTime = currentTime;
        } else {
            //时长
            long t1 = (currentTime - this.startTime);
            if (t1 > this.duration) {
                //一个周期结束
                long t2 = (currentTime - this.lastUpdateTime);
                // The pause is counted from the last update made inside the cycle, not from the
                // cycle's nominal end.
                if (t2 > this.pauseTime) {
                    //开始下一个周期
                    this.startTime = currentTime;
                }
            } else {
                //上一次更新时间
                this.lastUpdateTime = currentTime;
                //进度
                float t3 = ((t1 * 2) / (float) this.duration);

                // t3 runs from 0 to 2 across the cycle, and the second half mirrors it with 2 -
                // t3. Example: with min 1, max 2 and duration 1000, t3 is 0.5 at 250 ms and the
                // scale is 1.5. At 750 ms t3 is 1.5 and the scale is again 1.5. Equal bounds, such
                // as EffectConfig's default 10 and 10, keep the scale fixed.
                if ((t3) < 1.0001) {
                    //t0~t1：小->大
                    float range = this.maxScale - this.minScale;
                    this.scale = this.minScale + range * this.interpolator.getInterpolation(t3);
                } else if ((t3) < 2.001) {
                    //t1~t2：大->小
                    float range = this.maxScale - this.minScale;
                    this.scale = this.minScale + range * this.interpolator.getInterpolation(2 - t3);
                }

                //缩放
                this.matrix.setScale(this.scale, this.scale, this.pivotX, this.pivotY);
            }
        }
        return true;
    }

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
