/*
 * Draws bitmaps[0] bouncing near the bottom-left of its area while a ParticleBurst child, created
 * on the first update, plays over it. Each updateState call advances a 600 ms up-and-down bounce
 * and rests at least 40 ms between bounces. Once the burst reports finished, the bitmap loses 40
 * alpha per in-cycle tick until isFinished turns true.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

public class BurstLauncher extends GroupNode {

	private int alpha = 255;

	private Bitmap[] bitmaps;

	private Paint paint;

	private Matrix matrix;

	private Interpolator interpolator;

	private int period = 600;

	private int minInterval = 40;

	private int baseY, bounceDistance, offsetX, offsetY;

	private long cycleStart, lastTick;

	private ParticleBurst burst;

	private boolean burstSpawned = false;

	public BurstLauncher(int x, int y, int width, int height, Bitmap[] bitmaps, Paint paint) {
		super(x, y, width, height);

		this.bitmaps = bitmaps;
		this.paint = paint;

		// Bounce height is one eighth of the node height, e.g. 80 px for a height of 640.
		bounceDistance = this.height >> 3;

		setUp();
	}

	private void setUp() {
		matrix = new Matrix();

		offsetX = width >> 3;

		// Rests the bitmap an eighth of its own height above the bottom edge; baseY keeps this
		// resting line for the bounce.
		offsetY = height - bitmaps[0].getHeight() - (bitmaps[0].getHeight() >> 3);

		baseY = offsetY;

		interpolator = new DecelerateInterpolator();
	}

	private void spawnBurst() {
		if (!burstSpawned) {
			this.burst = new ParticleBurst(x, y, width, height, bitmaps, paint);
			addChild(this.burst);
			this.burstSpawned = true;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The paint is shared with the burst's children, so its alpha is restored before
		// super.onDraw draws them.
		int oldAlpha = paint.getAlpha();
		paint.setAlpha(alpha);

		canvas.translate(offsetX, offsetY);
		canvas.drawBitmap(bitmaps[0], matrix, paint);
		canvas.translate(-offsetX, -offsetY);

		paint.setAlpha(oldAlpha);

		super.onDraw(canvas);
	}

	@Override
	protected boolean updateState() {
		super.updateState();

		spawnBurst();

		long now = System.currentTimeMillis();

		if (cycleStart == 0) {
			// new cycle
			cycleStart = now;
		} else {
			long cycleElapsed = now - cycleStart;

			if (cycleElapsed > period) {
				// check the interval
				if (now - lastTick > minInterval) {
					cycleStart = now;
				}
			} else {
				// continue with the cycle
				lastTick = now;

				// per leg, so double the rate
				float legElapsed = 2f * cycleElapsed / period;

				// bounce up
				if (legElapsed < 1.0001) {
					// legElapsed runs 0..2 over one period. At 150 ms of 600 it is 0.5, lifting
					// the bitmap by bounceDistance times the decelerated 0.5; the second leg
					// mirrors this with 2 - legElapsed.
					offsetY = (int) (baseY - bounceDistance * interpolator.getInterpolation(legElapsed));
				}
				// bounce down
				else if (legElapsed < 2.001f) {
					offsetY = (int) (baseY - bounceDistance * interpolator.getInterpolation(2 - legElapsed));
				}

				if (burst != null && burst.isFinished()) {
					// From 255, seven such ticks take alpha to -25, which ends the launcher.
					alpha -= 40;
				}
			}
		}

		return true;
	}

	@Override
	public boolean isFinished() {
		return alpha < 0;
	}

}
