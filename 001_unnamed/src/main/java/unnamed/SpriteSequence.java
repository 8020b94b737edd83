/*
 * Randomised group of two WavingBannerSprites followed by four RotatingSprites placed as a row of
 * legs. layout picks a random start delay, vertical starts, scales and flip side. The legs start
 * only after the right banner's total duration. updateState stops the legs once the left banner
 * reaches phase 4, and isFinished checks only the two banners. frames must hold at least six
 * bitmaps.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Paint;

public class SpriteSequence extends GroupNode
{
	private Bitmap[] frames;
	private Paint paint;

	private WavingBannerSprite leftSprite, rightSprite;
	private RotatingSprite firstPart, secondPart, thirdPart, fourthPart;
	private int baseY;

	public SpriteSequence(int x, int y, int width, int height, Bitmap[] frames, Paint paint)
	{
		super(x, y, width, height);
		this.frames = frames;
		this.paint = paint;
		layout();
	}

	private void layout()
	{
		int startMs = GeometryUtil.randomInt(3, 6) * 100;
		int oneFrameHeight = frames[0].getHeight();

		// Centres one and a half frame widths: width 600 with 100 px frames gives (600 - 150) / 2
		// = 225.
		int leftXPos = ((((width - ((frames[0].getWidth() * 3) >> 1)) >> 1)));
		baseY = ((height >> 1)) - oneFrameHeight;
		int leftStartPosY = GeometryUtil.randomInt(baseY, baseY + 50);
		// Random scale of roughly 0.8 to 1.05.
		float leftStartScaleProcess = (float) (0.8 + Math.random() * 0.25);
		int flip = Math.round((float) Math.random());// 0, 1
		{
			leftSprite = new WavingBannerSprite(leftXPos, -oneFrameHeight, width, height, frames, paint, leftStartPosY, leftStartScaleProcess, flip == 0);
			addChild(leftSprite);
		}

		// The right banner's start y is one fifteenth of the height below the left banner's start
		// y.
		baseY = (height / 15) + leftStartPosY;
		// The right banner is offset by 65% of the left frame's scaled width.
		int rightXPos = leftXPos + (int) (frames[0].getWidth() * leftStartScaleProcess * 0.65);
		float rightStartScaleProcess = (float) (0.8 + Math.random() * 0.25);
		{
			rightSprite = new WavingBannerSprite(rightXPos, -oneFrameHeight, width, height, startMs, frames, paint, baseY, rightStartScaleProcess, flip == 1);
			addChild(rightSprite);
		}

		// The legs go one frame height below the lower of the two banner start positions.
		baseY = Math.max(baseY, leftStartPosY);
		baseY += oneFrameHeight;

		int delay = startMs + rightSprite.getTotalDuration();
		addLegSprites(delay);
	}

	private void addLegSprites(int startMs)
	{
		int spriteWidth = frames[4].getWidth();
		// Centres four sprite widths, so width 600 with 100 px sprites gives 100. rotX also adds
		// the group's own x.
		int xPos = ((((width - (spriteWidth << 2)) >> 1)));
		int rotX, rotY;
		{
			int tempStartX = x + xPos;
			rotX = 0;
			rotY = 10;
			rotX += tempStartX;
			rotY += baseY;
			firstPart = new RotatingSprite(rotX, rotY, width, height, startMs, 8 * 1000, frames[3], paint);
			{
				// The four parts take their frames from indices 3, 4, 4 and 5. The sign of the
				// configure arguments alternates from part to part.
				firstPart.configure(rotY, rotY, 4 * 100, 10, -10, 5 * 100);
				addChild(firstPart);
			}

			secondPart = new RotatingSprite(rotX + spriteWidth, rotY, width, height, startMs, 8 * 1000, frames[4], paint);
			{
				secondPart.configure(rotY, rotY, 4 * 100, -10, 10, 5 * 100);
				addChild(secondPart);
			}

			thirdPart = new RotatingSprite(rotX + spriteWidth + spriteWidth, rotY, width, height, startMs, 8 * 1000, frames[4], paint);
			{
				thirdPart.configure(rotY, rotY, 4 * 100, 10, -10, 5 * 100);
				addChild(thirdPart);
			}

			fourthPart = new RotatingSprite(rotX + spriteWidth + spriteWidth + spriteWidth, rotY, width, height, startMs, 8 * 1000, frames[5], paint);
			{
				fourthPart.configure(rotY, rotY, 4 * 100, -10, 10, 5 * 100);
				addChild(fourthPart);
			}
		}
	}

	@Override
	protected boolean updateState()
	{
		boolean updated = super.updateState();
		// Phase 4 of the left banner stops all four leg parts.
		if (leftSprite.getPhase() == 4)
		{
			firstPart.stop();
			secondPart.stop();
			thirdPart.stop();
			fourthPart.stop();
		}
		return updated;
	}

	@Override
	public boolean isFinished()
	{
		// The legs are not consulted, so the group counts as finished as soon as both banners are.
		return leftSprite != null
			&& leftSprite.isFinished()
			&& rightSprite != null
			&& rightSprite.isFinished();
	}
}
