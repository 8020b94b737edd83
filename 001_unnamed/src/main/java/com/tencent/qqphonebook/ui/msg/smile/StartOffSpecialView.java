/*
 * Decodes four images in order and hands them to a single RocketSprite covering the whole view.
 * reset recycles them.
 */
package com.tencent.qqphonebook.ui.msg.smile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.views.specialview.SpecialView;

import unnamed.RocketSprite;

public class StartOffSpecialView extends SpecialView {

	private Bitmap[] frames = new Bitmap[4];
	private RocketSprite effect;

	public StartOffSpecialView(Context context) {
		super(context);

		frames[0] = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.special_shuttle_1);
		frames[1] = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.special_shuttle_2);
		frames[2] = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.special_shuttle_3);
		frames[3] = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.special_shuttle_4);

	}

	@Override
	protected void createItems() {

		// The rocket gets the view's own coordinate space: origin 0,0 and the full width and
		// height.
		int left = 0;
		int top = 0;
		int right = getWidth();
		int bottom = getHeight();

		int width = right - left;
		int height = bottom - top;

		effect = new RocketSprite(left, top, width, height, frames, paint);

		addItem(effect);
	}

	@Override
	public void reset() {
		// The bitmaps are recycled before super.reset. The constructor is the only place they are
		// decoded.
		for (int i = 0; i < frames.length; ++i) {
			frames[i].recycle();
		}
		super.reset();
	}

}
