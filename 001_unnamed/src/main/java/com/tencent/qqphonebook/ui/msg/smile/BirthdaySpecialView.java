/*
 * Drops count copies of one caller-supplied bitmap from above the view to below it, each with a
 * random column and timing. reset recycles that bitmap, so the caller hands over its ownership.
 */
package com.tencent.qqphonebook.ui.msg.smile;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.qqphonebook.views.specialview.SpecialView;

import unnamed.GeometryUtil;
import unnamed.GroupNode;
import unnamed.MovingSprite;

public class BirthdaySpecialView extends SpecialView {
	private Bitmap bitmap;
	private int count;
	private GroupNode scene;

	public BirthdaySpecialView(Context context,Bitmap bitmap , int count) {
		super(context);
		this.bitmap = bitmap;
		this.count = count;
		initScene(context);
	}

	private void initScene(Context context) {
		scene = new GroupNode();
	}

	@Override
	protected void createItems() {
		// getLeft and getTop give the view's position inside its parent, so every coordinate is
		// offset by that position.
		final int screenLeft = getLeft();
		final int screenTop = getTop();

		final int screenWidth = getWidth();
		final int screenHeight = getHeight();

		for (int i = 0; i < count; i++) {
			int x = screenLeft + (int)(screenWidth*(0.75*Math.random()+0.03));
			// beginY spans top - 0.36h to top + 0.04h, mostly above the view. endY spans h to
			// 1.6h, below the bottom edge.
			int beginY = screenTop + (int)(screenHeight*(0.4*Math.random()-0.36));
			int endY = screenTop + (int)(screenHeight*(0.6*Math.random()+1));

			// 10..99 times 10 gives a start of 100..990.
			int beginDelay = (int) (90 * Math.random()) + 10;
			beginDelay *= 10;
			int endDelay = beginDelay + GeometryUtil.randomInt(22, 30) * 100;

			MovingSprite sprite = new MovingSprite(bitmap, x, beginY, screenWidth, screenHeight,
					x, endY,
					beginDelay, endDelay, paint);

			scene.addChild(sprite);
		}
		addItem(scene);
	}

	@Override
	public void reset() {
		super.reset();
		bitmap.recycle();
	}

}
