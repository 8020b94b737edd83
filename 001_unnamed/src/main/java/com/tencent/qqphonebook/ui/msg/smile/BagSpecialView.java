/*
 * Full-screen effect of six animated bags crossing the view, plus one dark bitmap that zooms and
 * fades at the centre. The constructor decodes a nine-frame sequence that plays images 1 to 5 and
 * back to 1, and initScene sets 100 per frame, so one pass sums to 900. createItems builds the
 * sprite group from the view's current size. reset recycles every decoded bitmap.
 */
package com.tencent.qqphonebook.ui.msg.smile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.views.specialview.SpecialView;

import unnamed.FrameAnimation;
import unnamed.GeometryUtil;
import unnamed.GroupNode;
import unnamed.MovingSprite;
import unnamed.ZoomFadeSprite;

public class BagSpecialView extends SpecialView {

	private int bagCount = 6;
	private int[] frameDelays;
	private Bitmap[] frames = new Bitmap[9];
	private Bitmap centerBitmap;
	private GroupNode scene;

	public BagSpecialView(Context context) {
		super(context);

		frames[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.special_bag_1);
		frames[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.special_bag_2);
		frames[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.special_bag_3);
		frames[3] = BitmapFactory.decodeResource(context.getResources(), R.drawable.special_bag_4);
		frames[4] = BitmapFactory.decodeResource(context.getResources(), R.drawable.special_bag_5);
		frames[5] = BitmapFactory.decodeResource(context.getResources(), R.drawable.special_bag_4);
		frames[6] = BitmapFactory.decodeResource(context.getResources(), R.drawable.special_bag_3);
		frames[7] = BitmapFactory.decodeResource(context.getResources(), R.drawable.special_bag_2);
		frames[8] = BitmapFactory.decodeResource(context.getResources(), R.drawable.special_bag_1);

		centerBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.special_bag_dark);
		initScene(context);
	}

	private void initScene(Context context) {
		scene = new GroupNode();

		frameDelays = new int[frames.length];
		for (int i = 0; i < frameDelays.length; ++i) {
			frameDelays[i] = 100;
		}
	}

	@Override
	protected void createItems() {
		final int screenWidth = getWidth();
		final int screenHeight = getHeight();

		final int bagWidth = frames[0].getWidth();
		for (int i = 0; i < bagCount; ++i) {
			// (9 * screenHeight) >> 3 is 9/8 of the height, so y falls in (h/8, 9h/8]; with h =
			// 800, y lies between 100 and 900.
			int y = (9 * screenHeight >> 3) - (int) (screenHeight * Math.random());
			// Starts between one and one and a half bag widths left of the origin, fully off
			// screen.
			int x = -bagWidth - (int) (Math.random() * 0.5 * bagWidth);
			// 30..109 times 10 gives a start of 300..1090. The end then adds randomInt(32, 40)
			// hundreds.
			int beginDelay = (int) (80 * Math.random()) + 30;
			beginDelay *= 10;
			int endDelay = beginDelay + GeometryUtil.randomInt(32, 40) * 100;

			// The second point is (x, x + y - screenWidth). Both of its coordinates differ from
			// (screenWidth, y) by x - screenWidth, so the two points lie on a 45-degree diagonal.
			// For example, width 480, y 500 and x -60 give (-60, -40).
			MovingSprite sprite = new MovingSprite(new FrameAnimation(frames, frameDelays), screenWidth, y, screenWidth, screenHeight,
					x, x + y - screenWidth,
					beginDelay, endDelay, paint);

			scene.addChild(sprite);
		}

		// Halving with >> 1 centres the dark bitmap in the view.
		ZoomFadeSprite centerSprite = new ZoomFadeSprite(
				(screenWidth >> 1) - (centerBitmap.getWidth() >> 1),
				(screenHeight >> 1) - (centerBitmap.getHeight() >> 1), 
				centerBitmap.getWidth(), centerBitmap.getHeight(), 1200, centerBitmap, paint
				);
		scene.addChild(centerSprite);

		addItem(scene);

	}

	@Override
	public void reset() {
		super.reset();
		if (frames != null) {
			for (int i = 0; i < frames.length; i++) {
				frames[i].recycle();
			}
		}

		if(centerBitmap != null){
			centerBitmap.recycle();
		}
	}


}
