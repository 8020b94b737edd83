/*
 * Draws a hand bitmap turned by the current rotation angle, either unchanged or mirrored
 * horizontally depending on direction. A Timer started by startTimer and cancelled by stopTimer
 * runs HandAnimationTask every period milliseconds, and that task and HandAnimationHandler change
 * the shared rotation and flipped state through the static accessors. Call setDirection before
 * startTimer, because the period is read only when the task is scheduled.
 */
package com.tencent.qqphonebook.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.qqphonebook.R;

import java.util.Timer;

import unnamed.HandAnimationTask;
import unnamed.HandAnimationHandler;

public class HandAnimation extends View {

	private final int initialRotation = 0;
	private final int minRotation = -20;
	private final int maxRotation = 35;

	private final int baseRotation = 0;
	/**
	 * Angle in degrees, handed to postRotate on every draw.
	 */
	private int rotation;

	private int period;

	private Context context;
	private Bitmap handBitmap;
	private int bitmapWidth;
	private int bitmapHeight;
	private Paint paint;
	private Matrix matrix;

	private boolean flipped;
	private boolean direction;

	private Handler handler;

	private Timer timer;

	float[] matrixValues;

	// Static accessors used by the timer task and the handler
	public static boolean isDirection(HandAnimation animation) {
		return animation.direction;
	}

	public static boolean setFlipped(HandAnimation animation, boolean flipped) {
		animation.flipped = flipped;
		return flipped;
	}

	public static boolean isFlipped(HandAnimation animation) {
		return animation.flipped;
	}

	public static int getRotation(HandAnimation animation) {
		return animation.rotation;
	}

	/**
	 * Post-decrement returns the value from before the change: a rotation of 5 returns 5 and
	 * leaves 4.
	 */
	public static int decrementRotation(HandAnimation animation) {
		return animation.rotation--;
	}

	public static int incrementRotation(HandAnimation animation) {
		return animation.rotation++;
	}

	public static Handler getHandler(HandAnimation animation) {
		return animation.handler;
	}

	public HandAnimation(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.rotation = this.initialRotation;
		this.flipped = false;
		this.direction = false;
		this.period = 20;

		this.handler = new HandAnimationHandler(this);

		// A row-major 3x3 matrix with -1 as the x scale, which mirrors the bitmap about x = 0.
		this.matrixValues = new float[] { -1, 0, 0, 0, 1, 0, 0, 0, 1 };

		this.context = context;
		this.handBitmap = BitmapFactory.decodeResource(this.context
				.getResources(), R.drawable.bg_lbs_card_lefthand);

		this.bitmapWidth = this.handBitmap.getWidth();
		this.bitmapHeight = this.handBitmap.getHeight();

		this.matrix = new Matrix();
		this.paint = new Paint();
		this.paint.setAntiAlias(true);
	}

	public void setDirection(boolean direction) {
		this.direction = direction;
		// A true direction shortens the period from 20 to 11 ms; false leaves the period
		// unchanged, so switching back does not restore 20.
		if (direction) {
			period = 11;
		}
	}

	public void stopTimer() {
		// Setting the field to null makes a second call do nothing.
		if (this.timer != null) {
			this.timer.cancel();
			this.timer = null;
		}
	}

	public void startTimer() {
		this.timer = new Timer();
		// The first run comes after 10 ms and later runs follow at a fixed delay of period; the
		// field is overwritten, so stopTimer can cancel only the newest timer.
		timer.schedule(new HandAnimationTask(this), 10, this.period);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// A reset on every frame keeps transforms from building up across draws.
		this.matrix.reset();
		if (this.direction) {
			this.matrix.setValues(this.matrixValues);
			// After mirroring, x spans -width to 0, so shifting by width + 10 puts it at 10 to
			// width + 10 before it rotates about (width, height).
			this.matrix.postTranslate(this.bitmapWidth + 10, this.bitmapHeight
					- 10);
			this.matrix.postRotate(this.rotation, this.bitmapWidth,
					this.bitmapHeight);
		} else {
			// Without mirroring, the image moves right by half its width (integer division, so 101
			// gives 50) and turns about (0, height), left of its edge.
			this.matrix.postTranslate(bitmapWidth / 2, this.bitmapHeight - 10);
			this.matrix.postRotate(this.rotation, 0, this.bitmapHeight);
		}

		canvas.drawBitmap(this.handBitmap, matrix, this.paint);
	}

}
