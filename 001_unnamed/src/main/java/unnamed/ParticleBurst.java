/*
 * Lays out a burst of child sprites in five rows stacked down from three fifths across the node.
 * Each row gets an expanding sprite, a ripple that scales and fades, and a random number of small
 * spinning sprites thrown outward from the row's centre. All children are created once in the
 * constructor and then animated by the group, with the rows staggered by shared wait values.
 * Bitmaps 1 to 4 form the wings, and indexes picked by GeometryUtil.randomInt(5, 7) choose the
 * flying bits.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Paint;

public class ParticleBurst extends GroupNode {
	private Bitmap[] bitmaps;
	private Paint paint;
	private int burstWidth, burstHeight;

	public ParticleBurst(int x, int y, int width, int height, Bitmap[] bitmaps, Paint paint) {
		super(x, y, width, height);

		this.bitmaps = bitmaps;
		this.paint = paint;

		this.burstWidth = width;
		this.burstHeight = height;

		layoutParticles();
	}

	private void layoutParticles() {
		int bmpH = bitmaps[2].getHeight();
		int halfBmpW = bitmaps[2].getWidth() >> 1;
		int halfBmpH = bitmaps[2].getHeight() >> 1;
		// All rows start at the same x, three fifths of the burst width.
		int left = (burstWidth * 3) / 5;
		int y0 = 0;
		// Rows overlap by a quarter of the bitmap height: with a 40 px bitmap the tops fall at 0,
		// 30, 60, 90 and 120.
		int y1 = bmpH - (bmpH >> 2);
		int y2 = y1 + bmpH - (bmpH >> 2);
		int y3 = y2 + bmpH - (bmpH >> 2);
		int y4 = y3 + bmpH - (bmpH >> 2);

		// Expanding Wing
		addChild(new ExpandingOvershootSprite(left, y0, burstWidth, burstHeight, 0, bitmaps[2], paint, 400, 1800));
		addChild(new ExpandingOvershootSprite(left, y1, burstWidth, burstHeight, 0, bitmaps[3], paint, 600, 1600));
		addChild(new ExpandingOvershootSprite(left, y2, burstWidth, burstHeight, 0, bitmaps[4], paint, 600, 1400));
		addChild(new ExpandingOvershootSprite(left, y3, burstWidth, burstHeight, 0, bitmaps[2], paint, 600, 1200));
		addChild(new ExpandingOvershootSprite(left, y4, burstWidth, burstHeight, 0, bitmaps[3], paint, 600, 1000));

		// Ripple Wing
		addChild(new ScaleFadeSprite(left, y0, burstWidth, burstHeight, 1800, bitmaps[1], paint, 300, 1, 1.32f));
		addChild(new ScaleFadeSprite(left, y1, burstWidth, burstHeight, 1600, bitmaps[1], paint, 300, 1, 1.32f));
		addChild(new ScaleFadeSprite(left, y2, burstWidth, burstHeight, 1400, bitmaps[1], paint, 300, 1, 1.32f));
		addChild(new ScaleFadeSprite(left, y3, burstWidth, burstHeight, 1200, bitmaps[1], paint, 300, 1, 1.32f));
		addChild(new ScaleFadeSprite(left, y4, burstWidth, burstHeight, 1000, bitmaps[1], paint, 300, 1, 1.32f));

		// SpinningFly Wing
		int flys = GeometryUtil.randomInt(5, 8);
		// Spread for the first row is an eighth of the width by a sixteenth of the height, e.g.
		// 100 by 75 px for an 800 by 1200 node.
		int w = burstWidth >> 3;
		int h = burstHeight >> 4;

		for (int i = 0; i < flys; i++) {
			int index = GeometryUtil.randomInt(5, 7);// index of the bitmap to draw
			int endX = 0;
			int endY = 0;

			int dx = GeometryUtil.randomInt(5, w); // dx = 5~12.5%
			int dy = GeometryUtil.randomInt(10, h); // dy = 10~6.25%

			if (i % 4 == 0) {
				endX = left + halfBmpW + dx;
				endY = y0 + halfBmpH + dy;
			} else if (i % 4 == 1) {
				endX = left + halfBmpW - dx;
				endY = y0 + halfBmpH + dy;
			} else if (i % 4 == 2) {
				endX = left + halfBmpW + dx;
				endY = y0 + halfBmpH - dy;
			} else if (i % 4 == 3) {
				endX = left + halfBmpW - dx;
				endY = y0 + halfBmpH - dy;
			}

			// Flies in a row share that row's 1800 ms wait, a 600 ms flight and a total spin, here
			// 40 degrees.
			addChild(new SpinningFlySprite(left + halfBmpW, y0 + halfBmpH, endX, endY, burstWidth, burstHeight, 1800,
					bitmaps[index], paint, 40f, 600));
		}

		flys = GeometryUtil.randomInt(4, 6);
		// The second row spreads wider, three sixteenths of the width, and waits 1600.
		w = (burstWidth >> 3) + (burstWidth >> 4);
		h = (burstHeight >> 4) + (burstHeight >> 5);

		for (int i = 0; i < flys; i++) {
			int index = GeometryUtil.randomInt(5, 7);// index of the bitmap to draw
			int endX = 0;
			int endY = 0;

			int dx = GeometryUtil.randomInt(5, w); // dx = 5~18.75%
			int dy = GeometryUtil.randomInt(5, h); // dy = 5~9.38%

			if (i % 4 == 0) {
				endX = left + halfBmpW + dx;
				endY = y1 + halfBmpH + dy;
			} else if (i % 4 == 1) {
				endX = left + halfBmpW - dx;
				endY = y1 + halfBmpH + dy;
			} else if (i % 4 == 2) {
				endX = left + halfBmpW + dx;
				endY = y1 + halfBmpH - dy;
			} else if (i % 4 == 3) {
				endX = left + halfBmpW - dx;
				endY = y1 + halfBmpH - dy;
			}

			addChild(new SpinningFlySprite(left + halfBmpW, y1 + halfBmpH, endX, endY, burstWidth, burstHeight, 1600,
					bitmaps[index], paint, 60f, 600));
		}

		flys = GeometryUtil.randomInt(6, 10);
		// Five thirty-seconds of the width, e.g. 125 px at 800 wide.
		w = (burstWidth >> 3) + (burstWidth >> 5);
		h = (burstHeight >> 4) + (burstHeight >> 6);

		for (int i = 0; i < flys; i++) {
			int index = GeometryUtil.randomInt(5, 7);// index of the bitmap to draw
			int endX = 0;
			int endY = 0;

			int dx = GeometryUtil.randomInt(5, w); // dx = 5~15.63%
			int dy = GeometryUtil.randomInt(10, h); // dy = 10~7.81%

			if (i % 4 == 0) {
				endX = left + halfBmpW + dx;
				endY = y2 + halfBmpH + dy;
			} else if (i % 4 == 1) {
				endX = left + halfBmpW - dx;
				endY = y2 + halfBmpH + dy;
			} else if (i % 4 == 2) {
				endX = left + halfBmpW + dx;
				endY = y2 + halfBmpH - dy;
			} else if (i % 4 == 3) {
				endX = left + halfBmpW - dx;
				endY = y2 + halfBmpH - dy;
			}

			// The third row spins 75 degrees and waits 1400.
			addChild(new SpinningFlySprite(left + halfBmpW, y2 + halfBmpH, endX, endY, burstWidth, burstHeight, 1400,
					bitmaps[index], paint, 75f, 600));
		}

		flys = GeometryUtil.randomInt(4, 6);
		w = (burstWidth >> 3) + (burstWidth >> 4);
		h = (burstHeight >> 4) + (burstHeight >> 5);

		for (int i = 0; i < flys; i++) {
			int index = GeometryUtil.randomInt(5, 7);// index of the bitmap to draw
			int endX = 0;
			int endY = 0;

			// The fourth row keeps the second row's spread, but passes larger lower bounds to
			// randomInt for both offsets.
			int dx = GeometryUtil.randomInt(10, w); // dx = 10~18.75%
			int dy = GeometryUtil.randomInt(35, h); // dy = 35~9.38%

			if (i % 4 == 0) {
				endX = left + halfBmpW + dx;
				endY = y3 + halfBmpH + dy;
			} else if (i % 4 == 1) {
				endX = left + halfBmpW - dx;
				endY = y3 + halfBmpH + dy;
			} else if (i % 4 == 2) {
				endX = left + halfBmpW + dx;
				endY = y3 + halfBmpH - dy;
			} else if (i % 4 == 3) {
				endX = left + halfBmpW - dx;
				endY = y3 + halfBmpH - dy;
			}

			addChild(new SpinningFlySprite(left + halfBmpW, y3 + halfBmpH, endX, endY, burstWidth, burstHeight, 1200,
					bitmaps[index], paint, 30f, 600));
		}

		flys = GeometryUtil.randomInt(5, 8);
		w = (burstWidth >> 3) + (burstWidth >> 5);
		h = (burstHeight >> 4) + (burstHeight >> 6);

		for (int i = 0; i < flys; i++) {
			int index = GeometryUtil.randomInt(5, 7);// index of the bitmap to draw
			int endX = 0;
			int endY = 0;

			int dx = GeometryUtil.randomInt(5, w); // dx = 5~15.63%
			int dy = GeometryUtil.randomInt(25, h); // dy = 25~7.81%

			if (i % 4 == 0) {
				endX = left + halfBmpW + dx;
				endY = y4 + halfBmpH + dy;
			} else if (i % 4 == 1) {
				endX = left + halfBmpW - dx;
				endY = y4 + halfBmpH + dy;
			} else if (i % 4 == 2) {
				endX = left + halfBmpW + dx;
				endY = y4 + halfBmpH - dy;
			} else if (i % 4 == 3) {
				endX = left + halfBmpW - dx;
				endY = y4 + halfBmpH - dy;
			}

			// The bottom row waits least, 1000 ms, and spins most, 90 degrees, so it plays first.
			addChild(new SpinningFlySprite(left + halfBmpW, y4 + halfBmpH, endX, endY, burstWidth, burstHeight, 1000,
					bitmaps[index], paint, 90f, 600));
		}

	}
}
