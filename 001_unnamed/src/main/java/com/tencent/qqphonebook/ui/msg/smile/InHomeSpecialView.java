/*
 * Shows one bouncing, swinging sprite built from four decoded images and placed near the middle of
 * the view. The images are stored in the resource order 1, 3, 4, 2.
 */
package com.tencent.qqphonebook.ui.msg.smile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.views.specialview.SpecialView;

import unnamed.BounceSwingSprite;

public class InHomeSpecialView extends SpecialView {
	
	private Bitmap[] frames = new Bitmap[4];
	private BounceSwingSprite effect;
	
	public InHomeSpecialView(Context context) {
		super(context);
		
		frames[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.inhome_1);
        frames[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.inhome_3);
        frames[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.inhome_4);
        frames[3] = BitmapFactory.decodeResource(context.getResources(), R.drawable.inhome_2);
	}

	@Override
	protected void createItems() {
		int left = 0;
		int top = 0;
		int right = getWidth();
		int bottom = getHeight();

		int width = right - left;
		int height = bottom - top;
		
		// Centres frame 0 horizontally. Vertically it centres frame 0 and then moves down by frame
		// 2's height. For example, width 480 and a 200-wide frame give x = 140.
		int x = (width - frames[0].getWidth()) >> 1;
		int y = ((height - frames[0].getHeight()) >> 1) + frames[2].getHeight(); 
		
		effect = new BounceSwingSprite(x, y, width, height, frames , paint);
		
		addItem(effect);

	}
	
	@Override
	public void reset() {
		// The bitmaps are recycled before super.reset. Only the constructor decodes them.
		for(int i = 0 ; i < frames.length; ++i){
			frames[i].recycle();
		}
		
		super.reset();
	}
	

}
