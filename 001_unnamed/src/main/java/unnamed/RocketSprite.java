/*
 * Flies bitmaps[0] from the bottom-right corner to a point on an elliptical orbit and spins it
 * once around that orbit. It then sends it off the left edge along the line it rose on.
 * updateState moves through phase 0 (rise), 1 (spin), 2 (fly off) and -1 (finished), shedding
 * throttled spark sprites and, once per spin, two GrowingSprite fragments. onDraw draws the
 * rotated rocket and then its children.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

public class RocketSprite extends GroupNode {

	/*
	 * Vector rotation of two-dimensional coordinates
	 * 将2D坐标系（一般用x和y表示）旋转一个角度，从而得到新的坐标值 
	 */

	private Matrix matrix;

	private byte phase;

	private Bitmap[] bitmaps;

	private Paint paint;

	private float posX, posY, baseX, baseY, targetX, targetY, orbitCenterX, orbitCenterY, startX, startY;

	private int bitmapWidth, bitmapHeight, angle, spawnInterval, startAngle, endAngle;
	private float orbitScale = 0.8f;

	private long phaseStart;

	private long lastSpawnTime;

	private int riseDuration = 1200;
	private int spinDuration = 2400;
	private int burstSize = 700;

	private boolean spawned;

	private PointF orbitPoint;

	public RocketSprite(int x, int y, int width, int height, Bitmap[] bitmaps, Paint paint) {
		super(x, y, width, height);

		this.bitmaps = bitmaps;
		this.paint = paint;

		initState();
	}

	private void initState() {
		matrix = new Matrix();

		phase = 0;
		spawned = false;

		posX = width;
		posY = height;

		bitmapWidth = bitmaps[0].getWidth();
		bitmapHeight = bitmaps[0].getHeight();
		orbitCenterX = width >> 1;
		startX = (width * 3) >> 2;
		// The orbit centre's y comes from startX, the width-based value. For 800 by 1200 this
		// gives centre (400, 750) and start point (600, 750).
		startY = orbitCenterY = startX + (height >> 3);
		angle = 30;

		startAngle = angle;
		endAngle = startAngle + 360;
		// At most one spark per 3/16 of the rise time, 225 ms.
		spawnInterval = riseDuration * 3 >> 4;

		orbitPoint = new PointF(startX, startY);
		GeometryUtil.rotatePointInEllipse(orbitPoint, orbitCenterX, orbitCenterY, orbitScale, orbitScale, (angle + 90));

		// Targets are bitmap top-left corners, so the bitmap is centred on the orbit point.
		targetX = orbitPoint.x - (bitmapWidth >> 1);
		targetY = orbitPoint.y - (bitmapHeight >> 1);

		baseX = posX;
		baseY = posY;
	}

	private void setPhase(byte phase) {
		this.phase = phase;
		this.phaseStart = System.currentTimeMillis();
	}

	private long phaseElapsed() {
		return System.currentTimeMillis() - phaseStart;
	}

	@Override
	protected boolean updateState() {
		super.updateState();

		switch (phase) {
		// rise up
		case 0:
			if (elapsed >= riseDuration) {
				setPhase((byte) 1);
				posX = targetX;
				posY = targetY;
			} else {
				float riseProgress = (1.0f * elapsed) / (riseDuration);
				posX = baseX + (targetX - baseX) * riseProgress;
				posY = baseY + (targetY - baseY) * riseProgress;
			}
			spawnSpark((int) posX + (bitmapWidth >> 1), (int) posY + (bitmapHeight >> 1));
			break;
		// spin up
		case 1:
			// Integer arithmetic: 360 * phaseElapsed / 2400, so 1200 ms gives 30 + 180 = 210
			// degrees. The spin ends once the angle passes 390, about 2407 ms in.
			angle = startAngle + (endAngle - startAngle) * (int) phaseElapsed() / spinDuration;

			if (angle > endAngle) {
				angle = startAngle;
				setPhase((byte) 2);
				riseDuration >>= 1; // the fly-off phase takes half as long
				// m is the slope of the rise line; the fly-off continues along it from the orbit
				// point to x = -bitmapWidth, just off the left edge.
				float m = 1f * (targetY - baseY) / (targetX - baseX);
				baseX = targetX;
				baseY = targetY;
				targetX = -bitmapWidth;
				targetY = baseY + m * (targetX - baseX);
			}
			orbitPoint.x = startX;
			orbitPoint.y = startY;
			GeometryUtil.rotatePointInEllipse(orbitPoint, orbitCenterX, orbitCenterY, orbitScale, orbitScale, angle + 90);
			posX = orbitPoint.x - (bitmapWidth >> 1);
			posY = orbitPoint.y - (bitmapHeight >> 1);
			// Fragments appear while the angle is between 180 and 220, roughly 1000 to 1270 ms
			// into the spin; sparks pause over that window.
			if (angle >= 180 && angle <= 220) {
				spawnFragments();
			} else {
				spawnSpark((int) orbitPoint.x, (int) orbitPoint.y);
			}
			break;
		// fly off
		default:
			long phaseElapsed = phaseElapsed();

			if (phaseElapsed >= riseDuration) {
				phase = -1;
			} else {
				float e = (1.0f * phaseElapsed) / riseDuration;
				posX = baseX + (targetX - baseX) * e;
				posY = baseY + (targetY - baseY) * e;
			}
			break;
		}

		// The rocket rotates about its own centre by the current angle, which is back at 30 during
		// fly-off.
		matrix.setRotate(angle, bitmapWidth >> 1, bitmapHeight >> 1);

		return true;
	}

	private void spawnSpark(int x, int y) {
		long now = System.currentTimeMillis();

		if (now - lastSpawnTime >= spawnInterval) {
			lastSpawnTime = now;

			// A skipped spark still uses up its interval slot, because lastSpawnTime is already
			// set.
			if (Math.random() < 0.1) {
				return;
			}

			addChild(new ScaleSprite(x, y, width, height, 0, bitmaps[1], paint, riseDuration, angle, 0.6f, 1.2f));
		}
	}

	private void spawnFragments() {
		if (spawned) {
			return;
		}

		// With burstSize 700, the first fragment runs 1750 ms with a 1050 ms delay. The second,
		// one bitmap width to the right, waits 350 ms and runs 1400 ms with a 700 ms delay.
		int halfBurst = burstSize >> 1;
		int bmpW = bitmaps[2].getWidth();
		int left = (int) posX;
		int top = (int) (posY + bitmaps[2].getHeight() * 1.2);

		addChild(new GrowingSprite(left, top, width, height, 0, bitmaps[2], paint, (burstSize << 1) + halfBurst,
				0, 1.2f, 1.6f, halfBurst * 3));
		addChild(new GrowingSprite(left + bmpW, top, width, height, halfBurst, bitmaps[3], paint, burstSize << 1,
				0, 1.2f, 1.6f, halfBurst << 1));

		spawned = true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.translate(posX, posY);
		canvas.drawBitmap(bitmaps[0], matrix, paint);
		canvas.translate(-posX, -posY);
		super.onDraw(canvas);
	}

	@Override
	public boolean isFinished() {
		return phase == -1;
	}
}
