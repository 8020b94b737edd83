/*
 * Drops a bitmap vertically to a target y, then rocks it about its centre in pairs of swings
 * separated by pauses. This goes on until stop() is called or the base node finishes. configure
 * must be called before the first update or draw, since it creates the Matrix and sets the drop
 * target and swing settings. The drop is timed by the inherited elapsed counter, while the
 * swinging runs on wall-clock milliseconds.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public class RotatingSprite extends AnimNode
{
  private Bitmap bitmap;
  private Paint paint;
  private Matrix matrix;
  private int pivotX;
  private int pivotY;
  private int dropDuration;
  private int swingMax;
  private int swingAmp;
  private int endAngle;
  private float angle;
  private int pauseLimit;
  private int period;
  private long lastTime;
  private long lastSwingTime;
  private boolean stopped;
  private int flipCount;

  public RotatingSprite(int left, int top, int width, int height, int originX, int duration, Bitmap bitmap, Paint paint)
  {
    super(left, top, width, height, originX, duration);
    this.bitmap = bitmap;
    this.paint = paint;
    this.pivotX = (this.bitmap.getWidth() >> 1);
    this.pivotY = (this.bitmap.getHeight() >> 1);
    this.stopped = false;
  }

  public void configure(int top, int endAngle, int dropDuration, int swingMax, int swingAmp, int period)
  {
    // Sets both the current y and the start y, so the drop begins at top.
    this.y = top;
    this.originY = top;
    this.endAngle = endAngle;
    this.dropDuration = dropDuration;
    this.swingMax = swingMax;
    this.swingAmp = swingAmp;
    this.period = period;
    this.pauseLimit = period;
    this.angle = 0.0F;

    // keep swingAmp the larger of the two
    if (this.swingAmp < this.swingMax)
    {
      // Example: swingMax 8 and swingAmp -8 become swingAmp 8 and swingMax -8, so the first half
      // of a swing goes positive and the second half negative.
      int temp = this.swingAmp;
      this.swingAmp = this.swingMax;
      this.swingMax = temp;
    }

    this.matrix = new Matrix();
  }

  @Override
  protected boolean updateState()
  {
    if (this.elapsed < this.dropDuration)
    {
      // Drops y linearly from originY to endAngle over dropDuration.
      this.y = (this.originY + (int)((this.endAngle - this.originY) * this.elapsed / this.dropDuration));
    }
    else
    {
      this.y = this.endAngle;

      long now = System.currentTimeMillis();

      if (this.lastTime == 0L)
      {
        // The first tick after the drop only starts the clock.
        this.lastTime = now;
      }
      else
      {
        long elapse = now - this.lastTime;
        if (elapse > this.period)
        {
          // An even flipCount restarts at once, while an odd one waits until pauseLimit (equal to
          // period) has passed since the last swing tick, so two swings run back to back and then
          // a pause follows.
          if ((now - this.lastSwingTime > this.pauseLimit) || ((this.flipCount & 0x1) == 0))
          {
            this.lastTime = now;
            this.flipCount += 1;
          }

        }
        else
        {
          // Each swing tick is recorded so the pause check above measures from the end of the
          // swing.
          this.lastSwingTime = now;
          // progress runs from 0 to 4 over period: the angle rises to swingAmp, returns to 0,
          // moves to swingMax and returns; progress 2.5 with swingMax -8 gives -4 degrees.
          float progress = elapse * 4.0F / this.period;
          if (progress < 1.0001D)
          {
            this.angle = (progress * this.swingAmp);
          }
          else if (progress < 2.001000070571899D)
          {
            this.angle = ((2.0F - progress) * this.swingAmp);
          }
          else if (progress < 3.001000165939331D)
          {
            this.angle = ((progress - 2.0F) * this.swingMax);
          }
          else
          {
            this.angle = ((4.0F - progress) * this.swingMax);
          }
          // Outside a swing the matrix is left alone, so the bitmap keeps its last angle through
          // pauses.
          this.matrix.setRotate(this.angle, this.pivotX, this.pivotY);
        }
      }
    }

    return true;
  }

  @Override
  protected void onDraw(Canvas canvas)
  {
    canvas.translate(this.x, this.y);
    canvas.drawBitmap(this.bitmap, this.matrix, this.paint);
    canvas.translate(-this.x, -this.y);
  }

  @Override
  public boolean isFinished()
  {
    return (this.stopped) || (super.isFinished());
  }

  public void stop()
  {
    this.stopped = true;
  }
}
