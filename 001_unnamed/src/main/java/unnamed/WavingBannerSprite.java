/*
 * Animates a banner in stages: bitmaps[0] slides down to bottomY, wobbles with shrinking vertical
 * stretch, holds while the flag frames play, slides out, then the clip line lowers until it
 * finishes. updateState steps through phases 0 to 4 and sets -1 at the end. Each phase is timed
 * from setPhase, except the first, which uses elapsed. onDraw draws bitmaps[0] with the shared
 * matrix, then the flag with that matrix above the clip line, or a plain bitmaps[2] held at
 * bottomY below it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

public class WavingBannerSprite extends AnimNode {

	private int inDuration = 250;

	private int waveDuration = 300;

	private int wobblePeriod = 200;

	private int holdDuration = 2000;

	private int fadeDelay = 600;

	private float scale, stretch, wobbleStretch, maxStretch;

	private int bottomY, startY, pivotX, pivotY;

	private FrameAnimation flag;

	private Bitmap[] bitmaps;

	private Paint paint;

	private Matrix matrix;

	private long phaseStart;

	private byte phase;

	private long lastWobbleTime;

	private Interpolator interpolator;

	public WavingBannerSprite(int x, int y, int width, int height, int delay, Bitmap[] bitmaps, Paint paint,
			int bottomY, float maxScale, boolean wave) {
		super(x, y, width, height, delay, 0);

		this.bitmaps = bitmaps;
		this.paint = paint;

		this.bottomY = bottomY;
		this.startY = this.y;

		this.interpolator = new AccelerateInterpolator();

		this.scale = maxScale;

		// wave gives a two-frame flag alternating bitmaps[1] and bitmaps[2] every 200 ms;
		// otherwise it is a still bitmaps[2].
		if (wave) {
			flag = new FrameAnimation(new Bitmap[] { this.bitmaps[1], this.bitmaps[2] }, new int[] { 200, 200 });
		} else {
			flag = new FrameAnimation(this.bitmaps[2]);
		}

		maxStretch = 1.5f;

		stretch = maxStretch;
		wobbleStretch = 0.1f;
		pivotX = this.bitmaps[0].getWidth() >> 1;
		// The pivot is the bottom centre, so stretching grows the bitmap upward from its base.
		pivotY = this.bitmaps[0].getHeight();
		waveDuration = wobblePeriod * 3 >> 1;

		matrix = new Matrix();
		matrix.setScale(this.scale, stretch * this.scale, pivotX, pivotY);
	}

	public WavingBannerSprite(int x, int y, int width, int height, Bitmap[] bitmaps, Paint paint, int bottomY,
			float maxScale, boolean wave) {
		this(x, y, width, height, 0, bitmaps, paint, bottomY, maxScale, wave);
	}

	public int getTotalDuration() {
		// Slide-in plus wave time: 250 + 300 = 550 ms, or 425 after slide-out halves inDuration.
		return inDuration + waveDuration;
	}

	private void setPhase(byte phase) {
		this.phase = phase;
		this.phaseStart = System.currentTimeMillis();
	}

	@Override
	protected boolean updateState() {
		long now = System.currentTimeMillis();
		long phaseElapsed = now - phaseStart;

		switch (phase) {
		case 0:// slide in
			float normalI = elapsed * 1f / inDuration;
			// The accelerating curve only exceeds 1 after inDuration, so with bottomY below startY
			// the phase changes on the first tick past 250 ms.
			y = (int) (startY + interpolator.getInterpolation(normalI) * (bottomY - startY));
			if (y > bottomY) {
				y = bottomY;
				setPhase((byte) 1);
			}
			break;
		case 1:// wave
			if (phaseElapsed < waveDuration) {
				long wobbleElapsed = 0;
				long sinceWobble = now - lastWobbleTime;
				if (lastWobbleTime == 0) {
					lastWobbleTime = now;
				} else if (sinceWobble > wobblePeriod) {
					lastWobbleTime = now;
					wobbleStretch += 0.15f;
				} else {
					wobbleElapsed = sinceWobble;
				}

				// e runs 0..2 over each 200 ms wobble. With wobbleStretch 0.1, stretch goes from
				// 1.4 at e = 0 to 1.0 at e = 1 and back to 1.4. Each new wobble adds 0.15 to
				// wobbleStretch, so the next peak is 1.25.
				float e = wobbleElapsed * 2f / wobblePeriod;
				if (e < 1.0001) {
					stretch = 1 + (maxStretch - wobbleStretch - 1) * (1 - e);
				} else if (e < 2.001f) {
					stretch = 1 + (maxStretch - wobbleStretch - 1) * (e - 1);
				}
			} else {
				setPhase((byte) 2);
				stretch = 1f;
			}

			flag.update();

			break;
		case 2:// hold
			if (phaseElapsed < holdDuration) {
				flag.update();
			} else {
				setPhase((byte) 3);
				// Slide-out starts from bottomY at full stretch, with y heading to height *
				// stretch, e.g. 1500 for a height of 1000.
				startY = bottomY;
				stretch = maxStretch;
			}
			break;
		case 3:// slide out
			if (phaseElapsed < inDuration) {
				float normalI2 = phaseElapsed * 1f / inDuration;
				y = (int) (startY + interpolator.getInterpolation(normalI2)
						* (height * stretch - bottomY));
			} else {
				y = (int) (height * stretch);
				setPhase((byte) 4);
				// Halving makes the clip-line move in phase 4 take 125 ms.
				inDuration >>= 1;
			}
			break;
		case 4:// move the clip line down
			// The clip line waits 600 ms before moving, and the sprite ends once 725 ms of the
			// phase have passed.
			if (phaseElapsed > fadeDelay) {
				float normalI3 = (phaseElapsed - fadeDelay) * 1f / inDuration;
				bottomY = (int) (startY + interpolator.getInterpolation(normalI3)
						* (height * stretch - bottomY));
				if (phaseElapsed > fadeDelay + inDuration) {
					phase = -1;
				}
			}
			break;
		}

		matrix.setScale(scale, stretch * scale, pivotX, pivotY);

		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.save();
		canvas.translate(x, y);
		canvas.drawBitmap(bitmaps[0], matrix, paint);
		// Once the banner is below the clip line, the flag is drawn unscaled with its top at
		// bottomY, so it stays in place while bitmaps[0] slides away.
		if (y > bottomY) {
			canvas.translate(0, bottomY - y);
			canvas.drawBitmap(bitmaps[2], 0, 0, paint);
		} else {
			flag.drawWithMatrix(canvas, matrix, paint);
		}
		canvas.restore();
	}

	public byte getPhase() {
		return phase;
	}

	@Override
	public boolean isFinished() {
		return phase == -1;
	}

}
