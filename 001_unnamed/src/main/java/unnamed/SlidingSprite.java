/*
 * Sprite that bobs down by travelDistance and back up on wall-clock time, with a pause of
 * pauseInterval between bobs. It can optionally draw rotated 180 degrees. The motion ignores the
 * inherited elapsed counter, so startDelay only affects whatever AnimNode does with it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class SlidingSprite extends AnimNode
{
	private Bitmap bitmap;
	private Paint paint;

	private int travelDistance = 50;
	private Interpolator interpolator;
	private Matrix rotateMatrix;
	
	private long phaseStart;
	private long lastActiveTime;	

	private boolean flipped;
	private int startY;
	private int cycleDuration, pauseInterval;

	public SlidingSprite(Bitmap bitmap, int originX, int originY, int width, int height, int startDelay, int duration, int cycleDuration, int pauseInterval, boolean flipped, Paint paint)
	{
		super(originX, originY, width, height, startDelay, duration);
		this.cycleDuration = cycleDuration;
		this.pauseInterval = pauseInterval;		
		// Keeps the y left by the superclass constructor as the top of the bob.
		startY = y;
		rotateMatrix = new Matrix();
		this.bitmap = bitmap;
		this.paint = paint;
		this.flipped = flipped;
		interpolator = new LinearInterpolator();
	}

	@Override
	public boolean updateState()
	{
		long now = System.currentTimeMillis();
		if (phaseStart == 0)
		{
			phaseStart = now;
		}
		else
		{
			long duration = now - phaseStart;
			if (duration > cycleDuration)
			{
				// A new bob starts only after pauseInterval has passed since the last bob frame.
				if (now - lastActiveTime > pauseInterval)
				{
					phaseStart = now;
				}
			}
			else
			{
				lastActiveTime = now;
				// proc goes 0..2 over cycleDuration. With cycleDuration 1000 and 500 ms elapsed, proc is
				// 1, so y reaches startY + 50.
				float proc = duration * 2f / cycleDuration;
				if (proc < 1.0001)
				{
					y = (int) (interpolator.getInterpolation(proc) * travelDistance + startY);
				}
				else if (proc < 2.001f)
				{
					y = (int) (interpolator.getInterpolation(2 - proc) * travelDistance + startY);
				}
			}
		}
		return true;
	}

	@Override
	public void onDraw(Canvas canvas)
	{
		// The rotation is about the bitmap centre, so the image turns in place. When flipped is
		// false, rotateMatrix stays identity.
		if(flipped)
			rotateMatrix.setRotate(180, bitmap.getWidth() >> 1, bitmap.getHeight() >> 1);
		canvas.translate(x, y);
		canvas.drawBitmap(bitmap, rotateMatrix, paint);
		canvas.translate(-x, -y);
		super.onDraw(canvas);
	}
}
