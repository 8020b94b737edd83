/*
 * Zooms a bitmap about its centre from 5x down to 1.3x during the first quarter of duration, then
 * fades it out over the second half. Nothing changes between those two phases. The paint's alpha
 * is restored after each draw.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public class ZoomFadeSprite extends AnimNode
{
  private Bitmap bitmap;
  private Paint paint;
  private Matrix matrix;
  private int pivotX;
  private int pivotY;
  private int alpha = 255;

  private float zoomStart = 5.0F;
  private float zoomEnd = 1.3F;
  private int zoomFrames;
  private int fadeFrames;
  private float scale;

  public ZoomFadeSprite(int left, int top, int width, int height, int originX, int duration, Bitmap bitmap, Paint paint)
  {
    super(left, top, width, height, originX, duration);
    this.pivotY = (bitmap.getHeight() >> 1);
    this.pivotX = (bitmap.getWidth() >> 1);
    this.bitmap = bitmap;
    this.paint = paint;
    this.matrix = new Matrix();
    this.fadeFrames = (duration >> 1);
    // Example: duration 1000 gives zoomFrames 250 and fadeFrames 500, so the fade starts at 500.
    this.zoomFrames = (duration >> 2);
    this.scale = this.zoomStart;
    // From here on zoomStart holds the amount of the drop, 5 - 1.3 = 3.7, not the starting scale.
    this.zoomStart -= this.zoomEnd;
  }

  public ZoomFadeSprite(int left, int top, int width, int height, int duration, Bitmap bitmap, Paint paint)
  {
    this(left, top, width, height, 0, duration, bitmap, paint);
  }

  @Override
  protected boolean updateState()
  {
    int fadeStart = this.duration - this.fadeFrames;

    if (this.elapsed < this.zoomFrames)
    {
      // scale = 1.3 + 3.7 * (1 - elapsed / zoomFrames); elapsed 125 of 250 gives 3.15.
      this.scale = (this.zoomEnd + this.zoomStart + -this.zoomStart * this.elapsed / this.zoomFrames);
      if (this.scale < this.zoomEnd) {
        this.scale = this.zoomEnd;
      }
      this.matrix.setScale(this.scale, this.scale, this.pivotX, this.pivotY);
    }
    else if (this.elapsed >= fadeStart)
    {
      // alpha drops linearly to 0 over fadeFrames; elapsed 750 of 1000 gives 127.
      this.alpha = ( (int) (255.0D * (1.0D - Math.min(1.0F, (this.elapsed - fadeStart) * 1.0F / this.fadeFrames))));
    }

    return true;
  }

  @Override
  protected void onDraw(Canvas canvas)
  {
    canvas.translate(this.x, this.y);
    int alpha = this.paint.getAlpha();
    this.paint.setAlpha(this.alpha);
    canvas.drawBitmap(this.bitmap, this.matrix, this.paint);
    canvas.translate(-this.x, -this.y);
    this.paint.setAlpha(alpha);
  }
}
