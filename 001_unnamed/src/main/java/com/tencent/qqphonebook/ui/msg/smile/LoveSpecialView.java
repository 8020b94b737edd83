/*
 * Hands four decoded images to a ScatterSpawner that covers the whole view from its own origin:
 * three lover frames and, as the last element, a background. reset recycles all four.
 */
package com.tencent.qqphonebook.ui.msg.smile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.views.specialview.SpecialView;

import unnamed.ScatterSpawner;

public class LoveSpecialView extends SpecialView {
	
	private Bitmap[] frames = new Bitmap[4];
	private ScatterSpawner effect;
	
	public LoveSpecialView(Context context) {
		super(context);

		frames[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.special_lover_1);
        frames[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.special_lover_2);
        frames[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.special_lover_3);
        
        frames[3] = BitmapFactory.decodeResource(context.getResources(), R.drawable.special_lover_background);
	}

	@Override
	protected void createItems() {
		// left and top are 0, so the effect works in the view's own coordinates, and width and
		// height equal getWidth and getHeight.
		int left = 0;
		int top = 0;
		int right = getWidth();
		int bottom = getHeight();

		int width = right - left;
		int height = bottom - top;
		
		effect = new ScatterSpawner(left, top, width, height, frames, paint);
		addItem(effect);
	}
	
	@Override
	public void reset() {
		// Only the constructor decodes these bitmaps, so they are not reloaded after this.
		for(int i = 0 ; i < frames.length; ++i){
			frames[i].recycle();
		}
		
		super.reset();
	}

}
