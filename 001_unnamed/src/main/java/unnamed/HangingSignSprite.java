/*
 * Draws two bitmaps, bitmaps[0] and bitmaps[2], each above a vertical line and each rotated as a
 * mirror of the other, with bitmaps[3] hanging below. The whole group rises as the animation
 * progresses. updateState works out a swing angle from wall-clock time and a y from getProgress.
 * onDraw moves the canvas through the left side, the right side and the bottom image, reusing one
 * Matrix. The array needs indices 0, 2 and 3.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public class HangingSignSprite extends AnimNode
{
  private int baseY;
  private Bitmap[] bitmaps;
  private Paint paint;
  private int leftX;
  private int rightX;
  private int color;
  private int swingRange;
  private int lineLength;
  private Matrix matrix;
  private int swingPeriod;
  private long lastTime;
  private float swing;

  public HangingSignSprite(int left, int top, int width, int height, int originX, Bitmap[] bitmaps, Paint paint, int duration)
  {
    super(left, top, width, height, originX, duration);

    this.bitmaps = bitmaps;
    this.paint = paint;
    this.swing = 0.0F;
    this.matrix = new Matrix();

    this.color = -9815802;

    // The constructor sets colour and a 6-pixel stroke on the paint it was given, so the lines and
    // anything else using that paint get them.
    this.paint.setColor(this.color);
    this.paint.setStrokeWidth(6.0F);
    this.baseY = top;
    // At full progress y = baseY + swingRange = -(h0 + h3), which lifts the group above the top
    // edge by the heights of bitmaps 0 and 3.
    this.swingRange = (-this.bitmaps[0].getHeight() - this.bitmaps[3].getHeight() - top);

    this.lineLength = (this.height >> 5);
    this.leftX = (this.bitmaps[0].getWidth() * 3 / 5);
    this.rightX = (this.bitmaps[2].getWidth() / 3);

    // One swing cycle lasts a quarter of duration; 4000 gives 1000 ms.
    this.swingPeriod = (duration >> 2);
  }

  @Override
  protected boolean updateState()
  {
    long now = System.currentTimeMillis();
    long elapse = now - this.lastTime;
    if (elapse > this.swingPeriod) this.lastTime = now;

    // progress from 0 to 4 takes the angle up to 10, back to 0, down to -10 and back; progress 0.5
    // gives 5 degrees.
    float progress = elapse * 4.0F / this.swingPeriod;
    if (progress < 1.0001D)
    {
      this.swing = (progress * 10.0F);
    }
    else if (progress < 2.001000070571899D)
    {
      this.swing = ((2.0F - progress) * 10.0F);
    }
    else if (progress < 3.001000165939331D)
    {
      this.swing = ((progress - 2.0F) * -10.0F);
    }
    else
    {
      this.swing = ((4.0F - progress) * -10.0F);
    }

    this.y = (this.baseY + (int)(this.swingRange * getProgress()));

    return true;
  }

  @Override
  protected void onDraw(Canvas canvas)
  {
    canvas.save();
    canvas.translate(this.x, this.y);

    // Shifts left so the left line's x lands 20 pixels in from the node's x.
    canvas.translate(-this.leftX + 20, 0.0F);
    canvas.drawLine(this.leftX, this.bitmaps[0].getHeight() - 14, this.leftX, this.lineLength + this.bitmaps[0].getHeight() + 30, this.paint);

    // The rotation pivots at the bottom of bitmaps[0] at the line's x, so the image turns about
    // the line's upper end.
    this.matrix.setRotate(-this.swing, this.leftX, this.bitmaps[0].getHeight());
    canvas.drawBitmap(this.bitmaps[0], this.matrix, this.paint);
    canvas.translate(this.leftX - 20, 0.0F);

    canvas.translate(this.width - this.rightX - 12, 0.0F);
    canvas.drawLine(this.rightX, this.bitmaps[2].getHeight() - 16, this.rightX, this.lineLength + this.bitmaps[2].getHeight() + 25, this.paint);

    // The right bitmap rotates by +swing, as a mirror of the left one.
    this.matrix.setRotate(this.swing, this.rightX, this.bitmaps[2].getHeight());
    canvas.drawBitmap(this.bitmaps[2], this.matrix, this.paint);

    // This undoes both shifts and leaves the canvas at (x, y), where bitmaps[3] is drawn
    // lineLength below the right image's bottom.
    canvas.translate(this.rightX - this.width + 12, 0.0F);
    canvas.drawBitmap(this.bitmaps[3], 0.0F, this.lineLength + this.bitmaps[2].getHeight(), this.paint);
    canvas.restore();
  }
}
