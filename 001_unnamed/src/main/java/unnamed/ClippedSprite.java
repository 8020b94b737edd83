/*
 * Draws a bitmap clipped to a slanted quadrilateral, animated in three phases driven by the
 * inherited elapsed counter. First the sprite accelerates from (startX, startY) to its origin
 * while showing only the target clip rectangle. Next it holds at the origin. Then the clip grows
 * from the target rectangle to the final rectangle. updateState computes position and clip, and
 * onDraw turns them into a path and draws through it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

public class ClippedSprite extends AnimNode
{
	private Bitmap bitmap;
	
	/** clipped rect */
	private int clipLeft, clipTop, clipRight, clipBottom;

	/** final targets */
	private int finalLeft, finalTop, finalRight, finalBottom;
	
	/** slanted adjust */
	private int leftInset = 10;
	private int slantWidth = 14;
	
	private int moveDuration;
	private int startX, startY;

	private int targetLeft, targetTop, targetRight, targetBottom;
	private Interpolator interpolator;

	private int moveFrames;
	private Paint paint;
	
	private Matrix matrix;
	private Path clipPath;

	public ClippedSprite(Bitmap bitmap, 
					int moveDuration, 
					int moveFrames,
					int startX, int startY,
					int xPos, int yPos,
					int width, int height,
					int targetLeft, int targetTop, int targetRight, int targetBottom,
					int finalLeft, int finalTop, int finalRight, int finalBottom,
					int delay, 
					int duration,
					Paint paint)
	{
		super(xPos, yPos, width, height, delay, duration);
		
		this.bitmap = bitmap;
		this.moveDuration = moveDuration;
		this.moveFrames = moveFrames;
		this.startX = startX;
		this.startY = startY;
		
		this.targetLeft = targetLeft;
		this.targetTop = targetTop;
		this.targetRight = targetRight;
		this.targetBottom = targetBottom;
		
		this.finalLeft = finalLeft;
		this.finalTop = finalTop;
		this.finalRight = finalRight;
		this.finalBottom = finalBottom;
		
		this.paint = paint;
		
		this.matrix = new Matrix();
		this.clipPath = new Path();
		
		this.interpolator = new AccelerateInterpolator();
	}
	
	@Override
	public boolean updateState()
	{
		// Phase one. With startY 100, originY 40 and an interpolated proc of 0.5, y becomes 100 -
		// 60 * 0.5 = 70. The clip is pinned to the target rectangle for the whole move.
		if(elapsed < moveDuration)
		{
			float proc = interpolator.getInterpolation(1f * elapsed / moveDuration);
			x = (int)(startX - (startX - originX) * proc);// 移动坐标
			y = (int)(startY - (startY - originY) * proc);
			this.clipLeft = targetLeft;
			this.clipTop = targetTop;
			this.clipRight = targetRight;
			this.clipBottom = targetBottom;
		}
		else if(elapsed > moveDuration + moveFrames)
		{
			float proc = interpolator.getInterpolation(getProgress());
			clipLeft = targetLeft - (int)((targetLeft - finalLeft) * proc);
			clipTop = targetTop - (int)((targetTop - finalTop) * proc);
			clipRight = targetRight + (int)((finalRight - targetRight) * proc);
			clipBottom = targetBottom + (int)((finalBottom - targetBottom) * proc);
		}
		else
		{
			x = originX;
			y = originY;
		}
		return true;
	}

	@Override
	public void onDraw(Canvas canvas)
	{
		canvas.save();
		canvas.translate(x, y);
		
		// Builds the quadrilateral anew each frame. The top-left corner moves right by leftInset
		// and the bottom-right corner moves left by slantWidth, which slants the left and right
		// edges.
		clipPath.reset();
		clipPath.moveTo(clipLeft + leftInset, clipTop);
		clipPath.lineTo(clipRight, clipTop);
		clipPath.lineTo(clipRight - slantWidth, clipBottom);
		clipPath.lineTo(clipLeft, clipBottom);
		// If clipping throws this exception, drawing still goes ahead and the bitmap is drawn
		// without the slanted clip.
		try {
			// 运行报错，底层机制，忽略
			canvas.clipPath(clipPath);
		} catch (UnsupportedOperationException e) {
		}
		canvas.drawBitmap(bitmap, matrix, paint);
		
		canvas.translate(-x, -y);
		canvas.restore();
	}
}
