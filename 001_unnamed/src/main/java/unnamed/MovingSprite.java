/*
 * Moves either an AnimatedSprite or a plain bitmap. It can first glide in from a start point to
 * the origin, hold still, and then travel from the origin to an end point. Every public
 * constructor funnels into the private one, which uses a LinearInterpolator when none is given.
 * When content is set, it is drawn instead of the bitmap and its update result becomes this node's
 * result.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class MovingSprite extends AnimNode
{
  private AnimatedSprite content;
  private Bitmap bitmap;
  protected int endX;
  protected int endY;
  private int startX;
  private int startY;
  private int leadInDuration;
  private int holdTime;
  private Paint paint;
  private Interpolator interpolator;

  public MovingSprite(AnimatedSprite content, int left, int top, int width, int height, int endX, int endY, int originX, int duration, Paint paint)
  {
    // Zeros for lead-in, hold and start point make updateState take the plain origin-to-end path.
    this(content, 0, 0, 0, 0, left, top, width, height, endX, endY, null, originX, duration, paint);
  }

  public MovingSprite(Bitmap bitmap, int left, int top, int width, int height, int endX, int endY, int originX, int duration, Paint paint)
  {
    // Bitmap version of the same plain path.
    this(null, bitmap, 0, 0, 0, 0, left, top, width, height, endX, endY, null, originX, duration, paint);
  }

  public MovingSprite(AnimatedSprite content, int left, int top, int width, int height, int endX, int endY, Interpolator interpolate, int originX, int duration, Paint paint)
  {
    this(content, null, 0, 0, 0, 0, left, top, width, height, endX, endY, interpolate, originX, duration, paint);
  }

  public MovingSprite(Bitmap bitmap, int leadInDuration, int holdTime, int startX, int startY, int left, int top, int width, int height, int endX, int endY, Interpolator interpolate, int originX, int duration, Paint paint)
  {
    this(null, bitmap, leadInDuration, holdTime, startX, startY, left, top, width, height, endX, endY, interpolate, originX, duration, paint);
  }

  public MovingSprite(AnimatedSprite content, int leadInDuration, int holdTime, int startX, int startY, int left, int top, int width, int height, int endX, int endY, Interpolator interpolate, int originX, int duration, Paint paint)
  {
    this(content, null, leadInDuration, holdTime, startX, startY, left, top, width, height, endX, endY, interpolate, originX, duration, paint);
  }

  private MovingSprite(AnimatedSprite content, Bitmap bitmap, int leadInDuration, int holdTime, int startX, int startY, int left, int top, int width, int height, int endX, int endY, Interpolator interpolate, int originX, int duration, Paint paint)
  {
    super(left, top, width, height, originX, duration);
    if (content != null) this.content = content;
    if (bitmap != null) this.bitmap = bitmap;
    this.endX = endX;
    this.endY = endY;
    this.leadInDuration = leadInDuration;
    this.holdTime = holdTime;
    this.startX = startX;
    this.startY = startY;
    this.paint = paint;
    if (interpolate != null)
      this.interpolator = interpolate;
    else
      this.interpolator = new LinearInterpolator();
  }

  @Override
  public boolean updateState()
  {
    // getProgress() is passed through the interpolator; with the default linear one, origin 0, end
    // 200 and progress 0.25 give x = 50.
    float progress = this.interpolator.getInterpolation(getProgress());

    if (this.leadInDuration == 0)
    {
      this.x = ((int)(this.originX + (this.endX - this.originX) * progress));
      this.y = ((int)(this.originY + progress * (this.endY - this.originY)));
      if (this.content != null) return this.content.update(); return true;
    }
    if (this.elapsed < this.leadInDuration)
    {
      // Lead-in: moves from start to origin over leadInDuration frames using the interpolator.
      progress = this.interpolator.getInterpolation(1.0F * this.elapsed / this.leadInDuration);
      // Example: startX 300, originX 100 and progress 0.5 give x = 200.
      this.x = ((int)(this.startX - (this.startX - this.originX) * progress));
      this.y = ((int)(this.startY - progress * (this.startY - this.originY)));
    }
    else if (this.elapsed > this.leadInDuration + this.holdTime)
    {
      // The main move uses the overall getProgress(), not the time since the hold ended, so it
      // starts from whatever that progress already is.
      this.x = ((int)(this.originX + (this.endX - this.originX) * progress));
      this.y = ((int)(this.originY + progress * (this.endY - this.originY)));
    }
    else
    {
      // The hold covers elapsed from leadInDuration up to leadInDuration + holdTime inclusive, so
      // even with holdTime 0 the node rests at the origin on the tick where elapsed equals
      // leadInDuration.
      this.x = this.originX;
      this.y = this.originY;
    }
    if (this.content != null) return this.content.update(); return true;
  }

  @Override
  public void onDraw(Canvas canvas)
  {
    canvas.translate(this.x, this.y);
    // Content wins; the bitmap is drawn only when no content was given.
    if (this.content != null)
    {
      this.content.draw(canvas, this.paint);
    }
    else canvas.drawBitmap(this.bitmap, 0.0F, 0.0F, this.paint);
    canvas.translate(-this.x, -this.y);
  }
}
