/*
 * Fills its area with a random batch of bitmaps that fly along arc paths in staggered waves, and
 * adds one HangingSignSprite centred along the bottom. bitmaps[0] to bitmaps[2] are the particle
 * images. bitmaps[3] sets the sign's width and position, and the whole array is handed to the
 * sign.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Paint;

public class ScatterSpawner extends GroupNode
{
  private int duration3;
  private Bitmap[] bitmaps;
  private Paint paint;
  public int spacing;

  public ScatterSpawner(int left, int top, int width, int height, Bitmap[] bitmaps, Paint paint)
  {
    super(left, top, width, height);
    this.duration3 = 800;

    this.bitmaps = bitmaps;
    this.paint = paint;
    init();
  }

  private void init()
  {
    this.spacing = (this.width >> 4);
    spawnParticles();
    // Subtraction binds tighter than >>, so this is (width - w3) / 2; 480 and 100 give 190.
    int left2 = this.width - this.bitmaps[3].getWidth() >> 1;
    // The sign starts at height with duration 4000, so its swing period is 1000.
    addChild(new HangingSignSprite(left2, this.height, this.bitmaps[3].getWidth(), this.height, this.duration3, this.bitmaps, this.paint, this.duration3 * 5));
  }

  private void spawnParticles()
  {
    int num = GeometryUtil.randomInt(14, 22);

    int top = -this.bitmaps[0].getHeight() - 20;

    // Particles are split into waves of step each, and each wave starts in its own 800-wide window
    // of timings (0, 800, ..., 4000).
    int step = num >> 2;
    int[] timings = new int[6];
    for (int i = 0; i < timings.length; i++)
    {
      timings[i] = (this.duration3 * i);
    }
    for (int i = 0; i < num; i++)
    {
      int direction = GeometryUtil.randomInt(0, 1);
      int pathDuration = GeometryUtil.randomInt(27, 34) * 100;
      int bitmapIx = GeometryUtil.randomInt(0, 2);

      float scale = 0.2F + (float)(Math.random() * 1.2D);
      int x = GeometryUtil.randomInt(this.width >> 4, this.width * 15 >> 4);
      // For counts from 14 to 22, i / step is at most 4 (14 gives step 3, and i = 13 gives 4), so
      // timings[1 + i / step] stays within the six entries.
      int startDelay = timings[(i / step)];
      int startDelay2 = GeometryUtil.randomInt(startDelay, timings[(1 + i / step)]);
      ArcMotionPath path = new ArcMotionPath(direction, this.height, top, pathDuration, 10, scale, this.spacing, this.spacing + GeometryUtil.randomInt(0, this.spacing));

      // startDelay2 is passed in the originX slot.
      addChild(new PathBitmapSprite(x, this.height, this.width, this.height, startDelay2, this.bitmaps[bitmapIx], this.paint, path));
    }
  }
}
