/*
 * Plays an eight-frame bitmap animation as a screen effect. The constructor decodes every frame
 * from resources up front. setupAnimation wraps the frames in a FrameAnimation sized to the view
 * and registers it with the parent class. release recycles the bitmaps before the parent's own
 * cleanup runs.
 */
package com.tencent.qqphonebook.component.abscomposemsg.view.screensmile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.qqphonebook.views.specialview.SpecialView;

import unnamed.FrameAnimation;

/**
 * 新年特效
 *
 */
public class NewYearSpecialView extends SpecialView {
	private Bitmap[] frames;
	
	private FrameAnimation animation;

	public NewYearSpecialView(Context context) {
		super(context);

		frames = new Bitmap[8];
		frames[0] = BitmapFactory.decodeResource(context.getResources(),
				2130838598);
		frames[1] = BitmapFactory.decodeResource(context.getResources(),
				2130838592);
		frames[2] = BitmapFactory.decodeResource(context.getResources(),
				2130838593);
		frames[3] = BitmapFactory.decodeResource(context.getResources(),
				2130838594);
		frames[4] = BitmapFactory.decodeResource(context.getResources(),
				2130838595);
		frames[5] = BitmapFactory.decodeResource(context.getResources(),
				2130838596);
		frames[6] = BitmapFactory.decodeResource(context.getResources(),
				2130838597);
		frames[7] = BitmapFactory.decodeResource(context.getResources(),
				2130838599);
	}

	@Override
	protected void setupAnimation() {
		int width = getWidth();
		int height = getHeight();
		// The animation starts at the view's top-left corner and uses the view's width and height
		// at the moment of this call.
		animation = new FrameAnimation(0, 0, width,
				height, frames, callback);
	
		addAnimation(animation);
	}

	@Override
	public void release() {
		// Recycled bitmaps cannot be drawn again, so the animation must not run after release.
		for (int i = 0; i < frames.length; i++) {
			frames[i].recycle();
		}
		super.release();
	}
}
