/*
 * Rotates a bitmap about its centre by a fixed number of degrees on every update call, so the spin
 * speed follows how often update is called, not the elapsed time.
 */
package unnamed;

import android.graphics.Matrix;

public class SpinningSprite extends AnimatedSprite {
    private android.graphics.Bitmap bitmap;

    //角速度
    private float rotationSpeed;

    //当前角度
    private float angle;

    //旋转轴坐标
    private int pivotX;
    private int pivotY;

    //变形矩阵
    private android.graphics.Matrix matrix;

    public SpinningSprite(android.graphics.Bitmap bitmap, float rotationSpeed) {
        super();
        this.angle = 0f;
        this.bitmap = bitmap;
        this.rotationSpeed = rotationSpeed;
        this.pivotX = bitmap.getWidth() >> 1;
        this.pivotY = bitmap.getHeight() >> 1;
        this.matrix = new Matrix();
    }

    /**
     * The angle keeps growing and the matrix is rebuilt from the full angle each time. Example:
     * with a speed of 10, nine calls reach 90 degrees.
     */
    @Override
    public boolean update() {
        //角度变化
        this.angle += this.rotationSpeed;
        //设置旋转中心
        this.matrix.setRotate(this.angle, (float) this.pivotX, (float) this.pivotY);
        return true;
    }

    //绘制动画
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
