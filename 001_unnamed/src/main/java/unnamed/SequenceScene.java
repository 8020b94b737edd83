/*
 * Scene that assembles a composite figure from six bitmaps. frames[0] slides up from the bottom
 * edge over firstPhaseMs and is drawn here, under the children. layout adds a RotatingBird built
 * from frames[1] and [2], three bobbing SlidingSprites, and two MovingSprites. It also adds a
 * ClippedSprite that rises showing a narrow centre strip of frames[5] and later widens to show the
 * whole bitmap. The positions are fixed pixel offsets built from the frame sizes, so frames must
 * hold at least six bitmaps.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class SequenceScene extends GroupNode
{
	private static int firstPhaseMs = 200;	
	private static int slideMs = 350;
	private static int holdMs = 1300;
	private static int bounceMs = 1000;
	private static int settleMs = 300;
	/**
	 * 1300 + 2 * 1000 + 300 = 3600 ms for the whole scene.
	 */
	private static int totalMs = holdMs + bounceMs * 2 + settleMs;
	
	private Bitmap[] frames;
	private Paint paint;
	
	private int startX, secondX,  baseY, stackHeight, frameHeight;

	private Interpolator interpolator;
	private Matrix matrix;
	private int offsetY;

	public SequenceScene(int x, int y, int width, int height, Bitmap[] frames, Paint paint)
	{
		super(x, y, width, height, 0, totalMs);
		this.frames = frames;
		this.paint = paint;
		this.matrix = new Matrix();
		// Three eighths of the width, for example 100 + 200 = 300 when the width is 800.
		this.startX = (width >> 3) + (width >> 2);
		// Shifts so that frames[0] is centred over frames[1] placed at startX.
		this.secondX = startX
				+ ((frames[1].getWidth() >> 1)
						- (frames[0].getWidth() >> 1));
		this.stackHeight = (frames[0].getHeight() + frames[1].getHeight());
		this.frameHeight = frames[0].getHeight();
		interpolator = new LinearInterpolator();
		this.baseY = this.height;
		layout();// 布局
	}

	private void layout()
	{
		Bitmap[] usedFrames = new Bitmap[]{frames[1], frames[2]};// 中间两段
		// The bird rises from the bottom edge to 3 px below the top of the frames[0]/frames[1]
		// stack, then swings for bounceMs with settleMs pauses once holdMs has passed.
		addChild(new RotatingBird(usedFrames, startX, height, height - stackHeight + 3, this.width, this.height, 0, firstPhaseMs, totalMs, bounceMs, settleMs, holdMs, paint));

		int xPos = startX + (frames[1].getWidth() >> 1) - (frames[5].getWidth() >> 1);
		int yPos = height - ((stackHeight >> 1) + ((frames[3].getHeight() >> 1) - (frames[5].getHeight() >> 1))) + 18 + 16;
		// These three sprites start after holdMs. The two built from frames[4] and frames[3] are
		// passed flipped = true, so they draw rotated 180 degrees.
		addChild(new SlidingSprite(
				frames[5], 
				xPos,
				yPos,
				width, height,
				holdMs, totalMs - holdMs + firstPhaseMs, bounceMs, settleMs, false, paint));
		int leftX = xPos - frames[3].getWidth() + 14;
		int leftY = height - (stackHeight >> 1) + 18 - 6;
		addChild(new SlidingSprite(
				frames[4], 
				leftX,
				leftY,
				width, height,
				holdMs, totalMs - holdMs + firstPhaseMs, bounceMs, settleMs, true, paint));
		int rightX = frames[5].getWidth() + xPos - 11;
		int rightY = height - (stackHeight >> 1) + 18 + 6;
		addChild(new SlidingSprite(
				frames[3], 
				rightX,
				rightY,
				width, height,
				holdMs, totalMs - holdMs + firstPhaseMs, bounceMs, settleMs, true, paint));
		
		int hookX = secondX + (frames[0].getWidth() >> 1) - (frames[3].getWidth());
		int hookY = leftY + 36;
		addChild(new MovingSprite(
				frames[3], firstPhaseMs, slideMs, 
				hookX, this.height, hookX, hookY, 
				width, height, hookX - (frames[5].getWidth() >> 1) + 10, hookY, 
				new AccelerateInterpolator(), 
				0, holdMs, paint));
		int secondHookX = hookX + frames[3].getWidth();
		int secondHookY = rightY + 36;
		addChild(new MovingSprite(
				frames[4], firstPhaseMs, slideMs, secondHookX, this.height, secondHookX, secondHookY, 
				width, height, 
				(frames[5].getWidth() >> 1) + secondHookX - 10, secondHookY,
				new AccelerateInterpolator(), 
				0, holdMs, paint));
		
		int clipX = frames[3].getWidth() + hookX - (frames[5].getWidth() >> 1);
		// The clip starts as a 30 px strip centred in frames[5] at full height. After firstPhaseMs
		// + slideMs the clip grows to the full bitmap.
		addChild(new ClippedSprite(
				frames[5], firstPhaseMs, slideMs, clipX, height, clipX, yPos + 36, 
				width, height,
				(frames[5].getWidth() >> 1) - 15, 0,
				(frames[5].getWidth() >> 1) + 15, frames[5].getHeight(),
				0, 0,
				frames[5].getWidth(), frames[5].getHeight(), 0, 
				holdMs, paint));
	}
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		// frames[0] is drawn before super.onDraw, so every child paints over it.
		canvas.translate(secondX, offsetY);
		canvas.drawBitmap(frames[0], matrix, paint);
		canvas.translate(-secondX, -offsetY);
		super.onDraw(canvas);
	}

	@Override
	protected boolean updateState()
	{
		super.updateState();
		// Example: height 400, frameHeight 80, elapsed 100. offsetY = 400 - 80 * 0.5 = 360, and it
		// settles at 320.
		if(this.elapsed < firstPhaseMs)
		{
			float proc = 1f * elapsed / firstPhaseMs;
			offsetY = height - (int)(frameHeight * interpolator.getInterpolation(proc));
		}
		else
		{
			offsetY = baseY - frameHeight;
		}
		return true;
	}
}
