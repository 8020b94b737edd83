/*
 * Shows a FrameAnimation tilted by a random angle. It first grows or shrinks to a random scale,
 * then plays its frames for delay, then fades out. init lengthens duration by the random scale
 * phase so the three phases fill it exactly. onDraw applies the matrix and alpha to the content.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public class ScaleRotateFadeSprite extends AnimNode
{
  private FrameAnimation content;
  private Paint paint;
  private Matrix matrix;
  private float pivotX;
  private float pivotY;
  private int alpha = 255;
  private int spinFrames;
  private int fadeFrames;
  private float scale = 1.0F;
  private int rotation;
  private float scaleStart;
  private float scaleRange;
  private int delay;

  public ScaleRotateFadeSprite(int left, int top, int width, int height, int originX, int duration, FrameAnimation content, Paint paint, int delay)
  {
    super(left, top, width, height, originX, duration);
    this.content = content;
    this.paint = paint;
    this.delay = delay;

    init();
  }

  private void init()
  {
    // fadeFrames is taken before duration is extended, so the total is spinFrames + delay +
    // fadeFrames. With duration 1000, delay 300 and spinFrames 450, the fade lasts 700 and
    // duration becomes 1450.
    this.fadeFrames = (this.duration - this.delay);
    this.scaleStart = ((float)(0.1D + Math.random() * 0.25D));
    this.scaleRange = ((float)(Math.random() * 0.75D + 0.25D));
    // scaleStart lies in [0.1, 0.35) and the end scale in [0.25, 1.0); after the subtraction
    // scaleRange is the change, and it may be negative, which makes the content shrink.
    this.scaleRange -= this.scaleStart;
    this.scale = this.scaleStart;

    this.spinFrames = (GeometryUtil.randomInt(40, 55) * 10);

    this.duration += this.spinFrames;
    // (int)(Math.random() * 30) is 0 to 29, so rotation runs from 15 down to -14 degrees.
    this.rotation = (15 - (int)(Math.random() * 30.0D));
    this.pivotX = (this.content.getWidth() * 0.5F);
    this.pivotY = (this.content.getHeight() * 0.5F);

    this.matrix = new Matrix();

    this.matrix.setScale(this.scale, this.scale, this.pivotX, this.pivotY);

    // postRotate has no pivot here, so it turns about the matrix origin after the scale around the
    // centre.
    this.matrix.postRotate(this.rotation);
  }

  @Override
  protected boolean updateState()
  {
    if (this.elapsed < this.spinFrames)
    {
      this.scale = (this.scaleStart + this.scaleRange * Math.min(1.0F, 1.0F * this.elapsed / this.spinFrames));

      this.matrix.setScale(this.scale, this.scale, this.pivotX, this.pivotY);

      this.matrix.postRotate(this.rotation);
    }
    else if (this.elapsed < this.spinFrames + this.delay)
    {
      // Frames advance only in this middle phase; during scaling and fading the content stays on
      // its current frame.
      this.content.update();
    }
    else
    {
      // Example: 350 into a 700-long fade gives alpha 127.
      this.alpha = ( (int) (255.0D * (1.0D - Math.min(1.0F, 1.0F * (this.elapsed - this.spinFrames - this.delay) / this.fadeFrames))));
    }

    return true;
  }

  @Override
  public void onDraw(Canvas canvas)
  {
    canvas.translate(this.x, this.y);
    this.paint.setAlpha(this.alpha);
    this.content.drawWithMatrix(canvas, this.matrix, this.paint);
    canvas.translate(-this.x, -this.y);
  }

  @Override
  public void reset()
  {
    super.reset();
    this.scale = this.scaleStart;
    this.alpha = 255;
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom)
  {
    int widthOld = this.width;
    int heightOld = this.height;
    super.onLayout(changed, left, top, right, bottom);
    // The old size is read before super.onLayout changes it, and x and y then scale by the new/old
    // ratio.
    this.x = ((int)(this.x * this.width * 1.0D / widthOld));
    this.y = ((int)(this.y * this.height * 1.0D / heightOld));
  }
}
