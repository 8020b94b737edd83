/*
 * Grows a bitmap about its bottom centre from a start scale to an end scale while fading it from
 * opaque to clear. An optional fixed rotation is applied after the scale. onInit creates the
 * Matrix. The short constructor gives an 80-long run from 1x to 2x with no rotation and originX 0.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public class ScaleSprite extends AnimNode
{
  protected Matrix matrix;
  protected int alpha;
  protected float scale = 1.0F;
  private float endScale = 2.0F;
  private float startScale = 1.0F;
  private Bitmap bitmap;
  private Paint paint;
  private int pivotX;
  private int pivotY;
  private int rotation;

  public ScaleSprite(int left, int top, int width, int height, int originX, Bitmap bitmap, Paint paint, int duration, int rotation, float scaleStart, float scaleEnd)
  {
    super(left, top, width, height, originX, duration);

    this.bitmap = bitmap;
    this.paint = paint;

    // The pivot is the horizontal centre of the bottom edge, so the image grows upward and outward
    // from its base.
    this.pivotX = (this.bitmap.getWidth() >> 1);
    this.pivotY = this.bitmap.getHeight();
    this.rotation = rotation;
    this.scale = scaleStart;
    this.startScale = scaleStart;
    this.endScale = scaleEnd;

    this.matrix.setScale(this.scale, this.scale, this.pivotX, this.pivotY);
    // The rotation is added only when it is nonzero, and it turns about the matrix origin because
    // postRotate has no pivot.
    if (this.rotation != 0) this.matrix.postRotate(this.rotation);
  }

  public ScaleSprite(int left, int top, int width, int height, Bitmap bitmap, Paint paint)
  {
    this(left, top, width, height, 0, bitmap, paint, 80, 0, 1.0F, 2.0F);
  }

  @Override
  protected void onInit()
  {
    this.matrix = new Matrix();
    super.onInit();
  }

  @Override
  protected void onDraw(Canvas canvas)
  {
    // The paint's alpha is saved and restored around the draw, so the shared paint is left as it
    // was found.
    int alpha = this.paint.getAlpha();
    canvas.translate(this.x, this.y);

    this.paint.setAlpha(this.alpha);
    canvas.drawBitmap(this.bitmap, this.matrix, this.paint);
    canvas.translate(-this.x, -this.y);
    this.paint.setAlpha(alpha);
  }

  @Override
  protected boolean updateState()
  {
    float progress = getProgress();

    // Both values are linear in progress; with the defaults, progress 0.5 gives scale 1.5 and
    // alpha 127.
    this.scale = (this.startScale + (this.endScale - this.startScale) * progress);
    this.matrix.setScale(this.scale, this.scale, this.pivotX, this.pivotY);
    if (this.rotation != 0) this.matrix.postRotate(this.rotation);
    this.alpha = ( (int) (255.0F * (1.0F - progress)));

    return true;
  }

  @Override
  public void reset()
  {
    super.reset();

    this.alpha = 255;
    // Rebuilds the matrix from the current scale, without any rotation.
    this.matrix.setScale(this.scale, this.scale, this.pivotX, this.pivotY);
  }

  protected void updateMatrix()
  {
    // Sets the scale only, so any rotation from the last update is dropped.
    this.matrix.setScale(this.scale, this.scale, this.pivotX, this.pivotY);
  }
}
