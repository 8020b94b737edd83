/*
 * Draws a bitmap whose alpha pulses from fromAlpha to toAlpha and back, then pauses, all timed by
 * the wall clock. update advances the fade and draw applies it to a shared Paint. The first update
 * call only records a start time, and alpha stays 0 until a fade frame has run.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class FadingSprite extends AnimatedSprite
{
	private Bitmap bitmap;
	private int fromAlpha, toAlpha;
	private Interpolator interpolator;
	private int alpha;
	private int durationMs;
	private long lastActiveTime;
	private long lastUpdateTime;
	private int intervalMs;

	public FadingSprite(Bitmap bitmap, float fromAlpha, float toAlpha, int durationMs, int intervalMs)
	{
		this.bitmap = bitmap;
		// The float alphas are truncated to int, so 127.9 becomes 127.
		this.fromAlpha = (int) fromAlpha;
		this.toAlpha = (int) toAlpha;
		this.durationMs = durationMs;
		this.intervalMs = intervalMs;
		interpolator = new LinearInterpolator();
	}

	@Override
	public boolean update()
	{
		long now = System.currentTimeMillis();
		if (lastUpdateTime == 0)
		{
			lastUpdateTime = now;
		}
		else
		{
			long duration = now - lastUpdateTime;
			// Once the pulse is over, the next one starts only after intervalMs has passed since
			// the last frame that changed alpha. That gap is the pause between pulses.
			if (duration > durationMs)
			{
				if (now - lastActiveTime > intervalMs)
				{
					lastUpdateTime = now;
				}
			}
			else
			{
				lastActiveTime = now;// 保留最后一次活动记录
				// degree runs from 0 to 2 across durationMs. With durationMs 1000 and 250 ms
				// elapsed, degree is 0.5 and alpha sits halfway up. From 1 to 2 it mirrors back
				// down.
				float degree = duration * 2f / durationMs;
				if (degree < 1.0001)
				{
					alpha = fromAlpha + (int) (interpolator.getInterpolation(degree) * (toAlpha - fromAlpha));
				}
				else if (degree < 2.001f)
				{
					alpha = fromAlpha + (int) (interpolator.getInterpolation(2 - degree) * (toAlpha - fromAlpha));
				}
			}
		}
		return true;
	}

	@Override
	public void draw(Canvas canvas, Paint paint)
	{
		// The Paint is shared, so its alpha is saved before drawing and restored afterwards.
		// Without this, other draws would inherit this sprite's alpha.
		int preAlpha = paint.getAlpha();
		paint.setAlpha(this.alpha);
		canvas.drawBitmap(bitmap, 0, 0, paint);
		paint.setAlpha(preAlpha);
	}

	@Override
	public int getWidth()
	{
		return bitmap.getWidth();
	}

	@Override
	public int getHeight()
	{
		return bitmap.getHeight();
	}
}
