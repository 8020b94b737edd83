/*
 * Moves a bitmap vertically from offset 0 to a target distance with an overshoot, then holds it
 * there. The distance is the top given to the constructor. onDraw draws at offsetY instead of the
 * inherited y.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;

public class ExpandingOvershootSprite extends AnimNode
{
  private Bitmap bitmap;
  private Paint paint;
  protected Matrix matrix;
  protected int alpha;
  private int expandDuration;
  private int offsetY = 0;

  private int distance = 0;
  private Interpolator interpolator;

  public ExpandingOvershootSprite(int left, int top, int width, int height, int originX, Bitmap bitmap, Paint paint, int expandDuration, int duration)
  {
    super(left, top, width, height, originX, duration);

    this.bitmap = bitmap;
    this.paint = paint;
    this.interpolator = new OvershootInterpolator();
    this.expandDuration = expandDuration;
    // distance reuses top, so the drawing ends at that vertical offset.
    this.distance = top;
  }

  @Override
  protected void onInit()
  {
    // Nothing shown changes this matrix afterwards, so the bitmap is drawn unscaled.
    this.matrix = new Matrix();
    super.onInit();
  }

  @Override
  protected void onDraw(Canvas canvas)
  {
    // The paint's alpha is saved before the draw and restored after it, so the shared paint is
    // left as it was.
    int alpha = this.paint.getAlpha();
    canvas.translate(this.x, this.offsetY);

    this.paint.setAlpha(this.alpha);
    canvas.drawBitmap(this.bitmap, this.matrix, this.paint);
    canvas.translate(-this.x, -this.offsetY);
    this.paint.setAlpha(alpha);
  }

  @Override
  protected boolean updateState()
  {
    if (this.elapsed < this.expandDuration)
    {
      float progress = 1.0F * this.elapsed / this.expandDuration;

      // The overshoot carries offsetY past distance before it settles. With the default tension,
      // progress 0.8 gives a factor of about 1.056, so distance 100 gives 105.
      this.offsetY = ((int)(this.distance * this.interpolator.getInterpolation(progress)));
    }
    else
    {
      // Holds at the full distance after expandDuration.
      this.offsetY = ((int)(this.distance * this.interpolator.getInterpolation(1.0F)));
    }
    return true;
  }

  @Override
  public void reset()
  {
    super.reset();
    this.alpha = 255;
  }
}
