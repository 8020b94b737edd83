/*
 * A ScaleSprite that first grows from zero to maxScale while fading in, then hands over to the
 * parent animation once its delay has passed.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Paint;

public class GrowingSprite extends ScaleSprite {
	private int delay;
	private int scaleDuration;
	private float maxScale;

	public GrowingSprite(int x, int y, int width, int height, int wait, Bitmap bitmap, Paint paint,
			int duration, int startAngle, float maxScale, float endScale, int delay) {
		super(x, y, width, height, wait, bitmap, paint, duration, startAngle, maxScale, endScale);
		this.delay = delay;
		// Growth lasts three eighths of the delay: a delay of 1050 gives 3150 >> 3 = 393 ms.
		scaleDuration = delay * 3 >> 3;
		this.maxScale = maxScale;
		scale = 0.0f;
		matrix.setScale(scale, scale);
	}

	@Override
	protected float getProgress() {
		// Progress is measured from delay. With duration 1750 and delay 1050 it spans the last 700
		// ms and is negative before that.
		float progress = ((float) (elapsed - delay) / (duration - delay));
		return Math.min(progress, 1.0f);
	}

	@Override
	protected boolean updateState() {
		if (elapsed <= scaleDuration) {
			float progress = (1f * elapsed) / scaleDuration;
			scale = maxScale * progress;
			updateMatrix();
			alpha = (int) (255 * progress);
		}
		return elapsed < delay || super.updateState();
	}

}
