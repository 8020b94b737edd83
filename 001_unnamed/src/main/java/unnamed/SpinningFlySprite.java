/*
 * Moves one bitmap from a start point to an end point along a decelerating curve over its
 * duration, rotating it about its centre. Afterwards it drifts down and fades at random per-sprite
 * speeds until alpha goes negative.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

public class SpinningFlySprite extends AnimNode {
	protected int alpha = 255;

	private Bitmap bitmap;

	private Paint paint;

	private Interpolator interpolator;

	private Matrix matrix;

	private int pivotX, pivotY, startX, startY, endX, endY;

	private float totalRotation;

	private int fallSpeed, fadeSpeed;

	public SpinningFlySprite(int startX, int startY, int endX, int endY, int width, int height, int delay,
			Bitmap bitmap, Paint paint, float totalRotation, int duration) {
		super(startX, startY, width, height, delay, duration);

		this.bitmap = bitmap;
		this.paint = paint;

		this.matrix = new Matrix();
		this.interpolator = new DecelerateInterpolator();

		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;

		this.pivotX = bitmap.getWidth() >> 1;
		this.pivotY = bitmap.getHeight() >> 1;

		this.totalRotation = totalRotation;

		// After the flight the sprite falls and fades by amounts drawn from bounds 1..3 and 4..9
		// passed to randomInt. At 4 alpha per update fading takes 64 updates; at 9 it takes 29.
		this.fallSpeed = GeometryUtil.randomInt(1, 3);
		this.fadeSpeed = GeometryUtil.randomInt(4, 9);
	}

	@Override
	protected void onInit() {
		super.onInit();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int oldAlpha = paint.getAlpha();

		canvas.translate(x, y);
		paint.setAlpha(alpha);
		canvas.drawBitmap(bitmap, matrix, paint);
		canvas.translate(-x, -y);

		paint.setAlpha(oldAlpha);
	}

	@Override
	protected boolean updateState() {
		if (elapsed < duration) {
			float t = (1f * elapsed) / duration;
			// Splitting on direction keeps the truncated offset positive, so the int cast always
			// rounds toward the start point.
			if (startX - endX > 0) {
				x = startX - (int) ((startX - endX) * interpolator.getInterpolation(t));
			} else {
				x = startX + (int) ((endX - startX) * interpolator.getInterpolation(t));
			}
			if (startY - endY > 0) {
				y = startY - (int) ((startY - endY) * interpolator.getInterpolation(t));
			} else {
				y = startY + (int) ((endY - startY) * interpolator.getInterpolation(t));
			}
		} else {
			y += fallSpeed;
			alpha -= fadeSpeed;
		}

		// Rotation keeps growing after the flight: 40 degrees over 600 ms is 20 at 300 ms and 60
		// at 900 ms.
		float degrees = totalRotation * elapsed / duration;
		matrix.setRotate(degrees, pivotX, pivotY);

		return true;
	}

	@Override
	public boolean isFinished() {
		return alpha < 0;
	}

	@Override
	public void reset() {
		super.reset();
		alpha = 255;
	}

}
