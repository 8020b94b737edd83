/*
 * Animates a bitmap that first pops in with an overshooting scale, then sways again and again by
 * skewing from its base, with a pause between sways. During each sway it fires a short ScaleSprite
 * child that grows and fades. updateState drives one shared Matrix, and onDraw applies that matrix
 * to bitmaps[0]. bitmaps[1] is the child's image, so the array needs at least two entries. The
 * pop-in is timed by the inherited elapsed counter, while the sways and pauses run on wall-clock
 * milliseconds from System.currentTimeMillis. The node counts as finished once the child has fired
 * more than twice and reports itself finished.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;

public class BounceSwingSprite extends GroupNode
{
  private Bitmap[] bitmaps;
  private Paint paint;
  private Matrix matrix;
  private float scale = 0.0F;
  private float skew = 0.0F;
  private float skewMax = 0.14F;
  private float skewMin = -0.14F;
  private int scaleFrames;
  private int cycleTime;
  /**
   * cycleStart starts at 0, so the first timing check after the pop-in sees a huge elapse and goes
   * straight into a pause.
   */
  private long cycleStart;
  private int pauseTime;
  /**
   * pauseStart is 0 only before the first pause; during a sway it is overwritten on every tick, so
   * a later pause is measured from the sway's last tick.
   */
  private long pauseStart;
  private ScaleSprite bounceChild;
  private int bounceCount;
  private int bitmapWidth;
  private int bitmapHeight;
  /**
   * pausing makes spawnBounce fire once per sway; it is cleared when a new sway starts.
   */
  private boolean pausing;
  private Interpolator interpolator;

  public BounceSwingSprite(int left, int top, int width, int height, Bitmap[] bitmaps, Paint paint)
  {
    super(left, top, width, height);

    this.bitmaps = bitmaps;
    this.paint = paint;

    init();
  }

  private void init()
  {
    this.matrix = new Matrix();
    this.bitmapWidth = this.bitmaps[0].getWidth();
    this.bitmapHeight = this.bitmaps[0].getHeight();
    this.matrix.setScale(this.scale, this.scale, this.bitmapWidth >> 1, this.bitmapHeight >> 1);

    this.scaleFrames = 450;
    this.cycleTime = 800;
    this.pauseTime = 600;
    this.pausing = false;
    this.interpolator = new OvershootInterpolator();
  }

  @Override
  protected void onDraw(Canvas canvas)
  {
    canvas.translate(this.x, this.y);
    canvas.drawBitmap(this.bitmaps[0], this.matrix, this.paint);
    canvas.translate(-this.x, -this.y);

    super.onDraw(canvas);
  }

  @Override
  protected boolean updateState()
  {
    super.updateState();

    if (this.elapsed < this.scaleFrames)
    {
      // OvershootInterpolator takes the scale past 1 before it settles at 1 as elapsed reaches
      // scaleFrames; skew is still 0 here, so both axes match.
      this.scale = (1.0F * this.interpolator.getInterpolation(this.elapsed * 1.0F / this.scaleFrames));
      this.matrix.setScale(this.scale, this.scale + this.skew, this.bitmapWidth >> 1, this.bitmapHeight >> 1);
    }
    else
    {
      this.scale = 1.0F;

      long now = System.currentTimeMillis();
      long elapse = now - this.cycleStart;

      if (elapse > this.cycleTime)
      {
        if (this.pauseStart == 0L)
        {
          // In the first pause the clock starts a quarter of pauseTime (150) in the future, so
          // that pause lasts about 750 ms.
          this.pauseStart = (now + (this.pauseTime >> 2));
        }
        else if (now - this.pauseStart > this.pauseTime)
        {
          // The pause is over, so the next tick falls inside cycleTime and starts a new sway.
          this.cycleStart = now;
          this.pausing = false;
        }
      }
      else
      {
        this.pauseStart = now;
        // progress runs from 0 to 4 over cycleTime, one unit per quarter sway: lean to skewMin,
        // back to 0, lean to skewMax, back to 0. For example, elapse 100 gives progress 0.5 and
        // skew -0.07.
        float progress = elapse * 4.0F / this.cycleTime;
        if (progress < 1.0001D)
        {
          this.skew = (progress * this.skewMin);
        }
        else if (progress < 2.001000070571899D)
        {
          this.skew = ((2.0F - progress) * this.skewMin);
          if (!this.pausing)
          {
            spawnBounce();
            this.pausing = true;
          }

        }
        else if (progress < 3.001000165939331D)
        {
          this.skew = ((progress - 2.0F) * this.skewMax);
        }
        else
        {
          this.skew = ((4.0F - progress) * this.skewMax);
        }

        // The skew pivots on the bottom-left corner so the base stays in place, and the vertical
        // stretch by |skew| is anchored at the bottom centre; skew -0.07 gives a y scale of 1.07.
        this.matrix.setSkew(this.skew, 0.0F, 0.0F, this.bitmapHeight);
        this.matrix.postScale(this.scale, this.scale + Math.abs(this.skew), this.bitmapWidth >> 1, this.bitmapHeight);
      }
    }

    return true;
  }

  private void spawnBounce()
  {
    // The child's right edge lines up with this bitmap's right edge and it is centred vertically
    // on this node's top, in absolute coordinates, because the translation is undone before
    // super.onDraw.
    if (this.bounceChild == null)
    {
      this.bounceChild = new ScaleSprite(this.x + this.bitmapWidth - this.bitmaps[1].getWidth(), this.y - (this.bitmaps[1].getHeight() >> 1), 0, 0, this.bitmaps[1], this.paint);

      addChild(this.bounceChild);
    }
    else
    {
      // A child that reports finished is passed to addChild again before reset; a child still
      // running is only reset.
      if (this.bounceChild.isFinished()) addChild(this.bounceChild);
      this.bounceChild.reset();
    }
    this.bounceCount += 1;
  }

  @Override
  public boolean isFinished()
  {
    // bounceCount is checked first, so bounceChild is never read while it is still null.
    return (this.bounceCount > 2) && (this.bounceChild.isFinished());
  }
}
