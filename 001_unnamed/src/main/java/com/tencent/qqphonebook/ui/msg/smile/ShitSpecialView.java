/*
 * Decodes six numbered images in order and passes them to one SpriteSequence covering the whole
 * view; that sequence is the only item added. reset recycles the six bitmaps.
 */
package com.tencent.qqphonebook.ui.msg.smile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.views.specialview.SpecialView;

import unnamed.SpriteSequence;

public class ShitSpecialView extends SpecialView {

	private Bitmap[] frames = new Bitmap[6];
	private SpriteSequence effect;

	public ShitSpecialView(Context context) {
		super(context);
		
		frames[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.special_shit_1);
		frames[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.special_shit_2);
		frames[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.special_shit_3);
		frames[3] = BitmapFactory.decodeResource(context.getResources(), R.drawable.special_shit_4);
		frames[4] = BitmapFactory.decodeResource(context.getResources(), R.drawable.special_shit_5);
		frames[5] = BitmapFactory.decodeResource(context.getResources(), R.drawable.special_shit_6);
		
	}

	@Override
	protected void createItems() {
		// The origin is 0,0 rather than getLeft and getTop, so the sequence is laid out in the
		// view's own coordinates.
		int left = 0;
		int top = 0;
		int right = getWidth();
		int bottom = getHeight();

		int width = right - left;
		int height = bottom - top;
		
		effect = new SpriteSequence(left, top, width, height, frames, paint);
		
		addItem(effect);
	}
	
	@Override
	public void reset() {
		// All six bitmaps are recycled before the base reset runs.
		for(int i = 0 ; i < frames.length; ++i){
			frames[i].recycle();
		}
		
		super.reset();
	}

}
