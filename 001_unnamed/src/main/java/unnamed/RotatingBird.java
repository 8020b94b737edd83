/*
 * Bird sprite with three phases. First it rises from the node's height to targetY, decelerating
 * over moveFrames. It then waits at targetY until holdFrames has elapsed. After that it swings
 * repeatedly on wall-clock time: during each swing it shows frames[1] and tilts up to 12 degrees
 * and back, then rests on frames[0] for pauseDuration, and each new swing tilts the other way.
 * frames must hold at least two bitmaps.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class RotatingBird extends AnimNode
{	
	private int targetY;
	private Paint paint;
	private Matrix rotateMatrix;

	private int moveFrames;
	private int pivotX, pivotY;
	private int rotateAngle = 12;
	private Interpolator linearInterp;
	private Interpolator decelerateInterp;

	private Bitmap[] frames;
	private Bitmap currentFrame;
	
	private long lastTick;
	private long lastRotateTime;
	private boolean reverse = true;
	private int holdFrames;
	private int swingDuration;
	private int pauseDuration;
	
	public RotatingBird(Bitmap[] frames, int originX, int originY, int targetY, int width, int height, int startDelay,
					int moveFrames, 
					int duration,
					int swingMs, int pauseMs, int holdFrames,
					Paint paint)
	{
		// The node's lifetime covers the rise plus the given duration.
		super(originX, originY, width, height, startDelay, moveFrames + duration);
		this.holdFrames = holdFrames;
		this.swingDuration = swingMs;
		this.pauseDuration = pauseMs;
		this.moveFrames = moveFrames;
		this.frames = frames;
		this.currentFrame = frames[0];
		this.targetY = targetY;

		// The pivot is the bottom centre of the first frame, so the bird tilts about its base.
		this.pivotX = currentFrame.getWidth() >> 1;
		this.pivotY = currentFrame.getHeight();

		this.rotateMatrix = new Matrix();
		this.paint = paint;
		
		linearInterp = new LinearInterpolator();
		decelerateInterp = new DecelerateInterpolator();
	}

	@Override
	public boolean updateState()
	{
		if(elapsed < moveFrames)
		{
			float proc = 1f * elapsed / moveFrames;
			// Example: height 400, targetY 100 and proc 0.5. The decelerate curve gives 1 - 0.5^2
			// = 0.75, so y = 400 - 300 * 0.75 = 175.
			y = height - (int)((height - targetY) * decelerateInterp.getInterpolation(proc));
		}
		else if(elapsed > holdFrames) 
		{
			long now = System.currentTimeMillis();
			if(lastTick == 0)
			{
				lastTick = now;
			}
			else
			{
				long duration = now - lastTick;
				if(duration > swingDuration)
				{
					// 摆动结束，重置为初始状态
					currentFrame = frames[0];
					// Each new swing starts only after pauseDuration has passed since the last
					// swing frame, and it flips the tilt direction.
					if(now - lastRotateTime > pauseDuration)
					{
						lastTick = now;
						reverse = !reverse;
					}
				}
				else
				{
					lastRotateTime = now;
					currentFrame = frames[1];
					// proc goes from 0 to 2 over swingDuration. The angle ramps to rotateAngle at
					// proc 1 and back to 0 at proc 2. reverse picks the sign.
					float proc = duration * 2f / swingDuration;
					if(reverse)
					{
						if(proc < 1.0001)
						{
							rotateMatrix.setRotate(linearInterp.getInterpolation(proc) * -rotateAngle, pivotX, pivotY);
						}
						else if(proc < 2.001f)
						{
							rotateMatrix.setRotate(linearInterp.getInterpolation(2 - proc) * -rotateAngle, pivotX, pivotY);
						}
					}
					else
					{
						if(proc < 1.0001)
						{
							rotateMatrix.setRotate(linearInterp.getInterpolation(proc) * rotateAngle, pivotX, pivotY);
						}
						else if(proc < 2.001f)
						{
							rotateMatrix.setRotate(linearInterp.getInterpolation(2 - proc) * rotateAngle, pivotX, pivotY);
						}
					}
				}
			}
		} 
		else
		{
			y = targetY;
		}
		return true;
	}
	
	@Override
	public void onDraw(Canvas canvas)
	{
		canvas.translate(x, y);
		canvas.drawBitmap(currentFrame, rotateMatrix, paint);
		canvas.translate(-x, -y);
		super.onDraw(canvas);
	}
}
