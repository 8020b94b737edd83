/*
 * Draws a FrameAnimation at this node's position, fades it out over the last fadeFrames of
 * duration, and keeps it in proportion when the layout size changes.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public class ContentFadeSprite extends AnimNode
{
  private FrameAnimation content;
  private Paint paint;
  private int alpha = 255;
  private int fadeFrames;

  public ContentFadeSprite(int left, int top, int width, int height, int originX, int duration, FrameAnimation content, Paint paint, int fadeFrames)
  {
    super(left, top, width, height, originX, duration);

    this.content = content;
    this.paint = paint;
    this.fadeFrames = fadeFrames;
  }

  @Override
  protected boolean updateState()
  {
    // Example: duration 1000 and fadeFrames 200 give fadeStart 800; elapsed 900 gives alpha 255 *
    // 0.5 = 127, and from 1000 on the min clamps alpha to 0.
    int fadeStart = this.duration - this.fadeFrames;

    if (this.elapsed >= fadeStart)
    {
      this.alpha = ( (int) (255.0D * (1.0D - Math.min(1.0F, (this.elapsed - fadeStart) * 1.0F / this.fadeFrames))));
    }

    // This node's update result is whatever content.update() returns, so the frame animation
    // decides it.
    return this.content.update();
  }

  @Override
  public void onDraw(Canvas canvas)
  {
    canvas.translate(this.x, this.y);
    this.paint.setAlpha(this.alpha);
    this.content.draw(canvas, this.paint);
    canvas.translate(-this.x, -this.y);
  }

  @Override
  public void reset()
  {
    super.reset();
    this.alpha = 255;
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom)
  {
    // The old size is read before super.onLayout replaces width and height; x and y then scale by
    // the new/old ratio, so width 100 to 200 moves x from 30 to 60.
    int widthOld = this.width;
    int heightOld = this.height;
    super.onLayout(changed, left, top, right, bottom);
    this.x = ((int)(this.x * this.width * 1.0D / widthOld));
    this.y = ((int)(this.y * this.height * 1.0D / heightOld));
  }
}
