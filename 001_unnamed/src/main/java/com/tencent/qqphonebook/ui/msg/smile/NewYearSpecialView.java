/*
 * Builds a single BurstLauncher from eight decoded flower images, sized to the whole view, and
 * recycles the images on reset. Unlike the bag and birthday effects, it keeps no sprite group of
 * its own; the launcher is the only item added.
 */
package com.tencent.qqphonebook.ui.msg.smile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.views.specialview.SpecialView;

import unnamed.BurstLauncher;

public class NewYearSpecialView extends SpecialView {
	
	private Bitmap[] frames = new Bitmap[8];
	private BurstLauncher effect;
	
	public NewYearSpecialView(Context context) {
		super(context);

		frames[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.flower_1);
        frames[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.flower_2);
        frames[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.flower_3);
        frames[3] = BitmapFactory.decodeResource(context.getResources(), R.drawable.flower_4);
        frames[4] = BitmapFactory.decodeResource(context.getResources(), R.drawable.flower_5);
        frames[5] = BitmapFactory.decodeResource(context.getResources(), R.drawable.flower_6);
        frames[6] = BitmapFactory.decodeResource(context.getResources(), R.drawable.flower_7);
        frames[7] = BitmapFactory.decodeResource(context.getResources(), R.drawable.flower_8);
	}

	@Override
	protected void createItems() {
		// These are local coordinates with origin 0, so width and height are just the view's size,
		// not its position in the parent.
		int left = 0;
		int top = 0;
		int right = getWidth();
		int bottom = getHeight();

		int width = right - left;
		int height = bottom - top;
		
		effect = new BurstLauncher(left, top, width, height, frames, paint);
		
		addItem(effect);
	}
	
	@Override
	public void reset() {
		// Recycling happens before super.reset. The frames are decoded only in the constructor, so
		// they are gone after this.
		for(int i = 0 ; i < frames.length; ++i){
			frames[i].recycle();
		}
		
		super.reset();
	}

}
