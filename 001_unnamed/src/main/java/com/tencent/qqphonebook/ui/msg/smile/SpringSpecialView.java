/*
 * Loads six images in order and gives them to one SequenceScene spanning the whole view. reset
 * recycles them before the base class resets.
 */
package com.tencent.qqphonebook.ui.msg.smile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.views.specialview.SpecialView;

import unnamed.SequenceScene;

public class SpringSpecialView extends SpecialView {

	private SequenceScene effect;

	private Bitmap[] frames = new Bitmap[6];

	public SpringSpecialView(Context context) {
		super(context);

		frames[0] = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.winter1);
		frames[1] = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.winter2);
		frames[2] = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.winter3);
		frames[3] = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.winter4);
		frames[4] = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.winter5);
		frames[5] = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.winter6);

	}

	@Override
	protected void createItems() {

		// With left and top at 0, width and height are simply getWidth and getHeight.
		int left = 0;
		int top = 0;
		int right = getWidth();
		int bottom = getHeight();

		int width = right - left;
		int height = bottom - top;

		effect = new SequenceScene(left, top, width, height, frames, paint);

		addItem(effect);
	}

	@Override
	public void reset() {
		// The bitmaps are decoded only in the constructor, so after this the array holds only
		// recycled bitmaps.
		for (int i = 0; i < frames.length; ++i) {
			frames[i].recycle();
		}
		super.reset();
	}
}
