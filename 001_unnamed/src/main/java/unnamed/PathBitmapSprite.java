/*
 * Draws a bitmap whose position comes from an AnimListener path: x is the starting x plus the
 * path's offset, and y is read straight from the path. The path alone decides when the sprite is
 * finished.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class PathBitmapSprite extends AnimNode
{
  protected Bitmap bitmap;
  protected Paint paint;
  protected AnimListener path;
  protected int baseX;

  public PathBitmapSprite(int left, int top, int width, int height, int originX, Bitmap bitmap, Paint paint, AnimListener path)
  {
    // Duration is 0 because finishing is left to the path.
    super(left, top, width, height, originX, 0);

    this.bitmap = bitmap;
    this.paint = paint;
    this.path = path;

    addListener(path);
    // baseX keeps the constructor's x, so the path offsets are applied to a fixed base and never
    // add up.
    this.baseX = this.x;
  }

  @Override
  protected boolean updateState()
  {
    this.x = (this.baseX + this.path.getOffsetX());
    this.y = this.path.getY();
    return true;
  }

  @Override
  protected void onDraw(Canvas canvas)
  {
    canvas.translate(this.x, this.y);
    canvas.drawBitmap(this.bitmap, 0.0F, 0.0F, this.paint);
    canvas.translate(-this.x, -this.y);
  }

  @Override
  public boolean isFinished()
  {
    return this.path.isFinished();
  }
}
