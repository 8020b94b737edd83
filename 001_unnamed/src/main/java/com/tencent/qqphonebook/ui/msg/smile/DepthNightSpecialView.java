/*
 * Fills the view with fading sprites that play the first frame array, plus one sprite at the
 * quarter-width, quarter-height point that plays the second array. counts[i] sets how many sprites
 * are made for index i of frames, yet each of them plays the full frames animation. So the total
 * is the sum of counts over frames.length entries, and counts must be at least that long.
 * Positions avoid earlier sprites by point rejection. reset recycles both caller-supplied arrays.
 */
package com.tencent.qqphonebook.ui.msg.smile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.tencent.qqphonebook.views.specialview.SpecialView;

import java.util.ArrayList;

import unnamed.ContentFadeSprite;
import unnamed.FrameAnimation;
import unnamed.GroupNode;

public class DepthNightSpecialView extends SpecialView {
	private int[] counts;
	private Bitmap[] frames;
	private Bitmap[] secondFrames;
	private GroupNode scene;
	private FrameAnimation spritePack;
	private int[] frameDelays;

	public DepthNightSpecialView(Context context, Bitmap[] frames,
			Bitmap[] secondFrames, int[] counts) {
		super(context);

		this.frames = frames;
		this.secondFrames = secondFrames;
		this.counts = counts;

		initScene(context);
	}

	private void initScene(Context context) {
		scene = new GroupNode();
		
		frameDelays = new int[frames.length];
		for(int i = 0;i < frameDelays.length;++i){
			// Both arrays get 600 per frame. The second array is wrapped once in spritePack, which
			// is used only by the quarter-point sprite.
			frameDelays[i] = 600;
		}
		
		int[] secondDelays = new int[secondFrames.length];
		for(int i = 0;i < secondDelays.length;++i){
			secondDelays[i] = 600;
		}
		spritePack = new FrameAnimation(secondFrames, secondDelays);

	}
	
	private boolean hasRect(ArrayList<Rect> historyRect , int x ,int y){
		for(Rect rect : historyRect){
			if(rect.contains(x, y)) return true;
		}
		
		return false;
	}

	@Override
	protected void createItems() {
		final int screenLeft = getLeft();
		final int screenTop = getTop();
		final int screenWidth = getWidth();
		final int screenHeight = getHeight();
		
		final int spriteWidth = (int)(frames[0].getWidth()*1.8);
		final int spriteHeight = (int)(frames[0].getHeight()*1.8);
		final int spriteCenterX = (int)(frames[0].getWidth()*0.4);
		final int spriteCenterY = (int)(frames[0].getHeight()*0.4);

		ArrayList<Rect> historyRect = new ArrayList<Rect>();
		// Seeding the list makes random points also test against a rectangle built from the
		// quarter point where spritePack is drawn and from spritePack's size.
		historyRect.add(new Rect(screenWidth >> 2 , screenHeight >> 2 , spritePack.getWidth() , spritePack.getHeight()));
		
		for (int i = 0; i < frames.length; ++i) {
			for (int j = 0; j < counts[i]; ++j) {
				int tryCount = 0;
				int x = 0;
				int y = 0;
				// At most five tries, each axis spanning 4%..92%. After the fifth try the last
				// point is kept.
				do{
					tryCount++;
					
					x = (int)(screenWidth*(0.88F*Math.random()+0.04F))+screenLeft;
					y = (int)(screenHeight*(0.88F*Math.random()+0.04F))+screenTop;
					
				}while(  tryCount < 5 && hasRect(historyRect ,x,y));
				
				// Truncating 2*random gives 0 or 1, so each sprite starts at 0 or 100.
				int beginDelay = (int)(2*Math.random())*100;
				int rectLeft = x - spriteCenterX;
				int rectTop = y - spriteCenterY;
				
				Rect rect = new Rect(rectLeft , rectTop , rectLeft + spriteWidth , rectTop + spriteHeight);
				historyRect.add(rect);
				
				// The sprite is placed at the rectangle's corner, 0.4 of a frame size up and left
				// of the chosen point, rather than at the point itself. Each sprite gets 4000 and
				// 1000 as its timing arguments.
				ContentFadeSprite sprite = new ContentFadeSprite(rectLeft, rectTop,
						screenWidth, screenHeight, beginDelay, 4000,
						new FrameAnimation(frames, frameDelays), paint,
						1000);
				
				scene.addChild(sprite);
			}
		}

		ContentFadeSprite sprite = new ContentFadeSprite(screenWidth >> 2,
				screenHeight >> 2, screenWidth, screenHeight, 0, 4000,
				spritePack, paint, 1000);
		
		scene.addChild(sprite);

		addItem(scene);
	}

	@Override
	public void reset() {
		super.reset();

		if (frames != null) {
			for (int i = 0; i < frames.length; ++i) {
				// Both arrays were passed in by the caller, so recycling them here also ends the
				// caller's use of those bitmaps.
				frames[i].recycle();
			}
		}

		if (secondFrames != null) {
			for (int i = 0; i < secondFrames.length; ++i) {
				secondFrames[i].recycle();
			}
		}
	}

}
