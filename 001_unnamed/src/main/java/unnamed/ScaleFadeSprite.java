/*
 * Draws one bitmap at its node position, scaled about its centre. It grows by 0.05 per update
 * while within its duration and loses 30 alpha per update until alpha goes negative.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public class ScaleFadeSprite extends AnimNode {

	protected Matrix matrix;
	protected int alpha = 255;
	protected float scale = 1;

	private Bitmap bitmap;
	private Paint paint;

	private int pivotX, pivotY;
	private int scaleDuration;

	public ScaleFadeSprite(int x, int y, int width, int height, int wait, Bitmap bitmap, Paint paint,
			int duration, float minScale, float maxScale) {
		super(x, y, width, height, wait, duration);

		this.bitmap = bitmap;
		this.paint = paint;
		this.scaleDuration = duration;

		pivotX = this.bitmap.getWidth() >> 1;
		pivotY = this.bitmap.getHeight() >> 1;

		scale = minScale;

		// The matrix is built in onInit, so it must exist by the time the superclass constructor
		// returns.
		matrix.setScale(scale, scale, pivotX, pivotY);

	}

	@Override
	protected void onInit() {
		matrix = new Matrix();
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
		if (elapsed < scaleDuration) {
			scale += 0.05f;
			matrix.setScale(scale, scale, pivotX, pivotY);
		}
		// From 255 this takes nine updates to go negative, ending the sprite.
		alpha -= 30;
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
		matrix.setScale(scale, scale, pivotX, pivotY);
	}

}
