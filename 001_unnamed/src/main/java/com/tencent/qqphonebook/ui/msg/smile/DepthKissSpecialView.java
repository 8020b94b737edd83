/*
 * Scatters count copies of a caller-supplied frame animation across the view. Sprites are spaced
 * by rejecting any point that lands inside the rectangle of an earlier sprite. Each frame shows
 * for 150, except the last, which holds for 800. reset recycles the caller's frames and skips any
 * that are already recycled.
 */
package com.tencent.qqphonebook.ui.msg.smile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.tencent.qqphonebook.views.specialview.SpecialView;

import java.util.ArrayList;

import unnamed.FrameAnimation;
import unnamed.GroupNode;
import unnamed.ScaleRotateFadeSprite;

public class DepthKissSpecialView extends SpecialView {

	private GroupNode scene;
	private Bitmap[] frames;
	private int count;
	private int[] frameDelays;

	public DepthKissSpecialView( Context context ,Bitmap[] frames , int count) {
		super(context);
		this.frames = frames;
		this.count = count;
		initScene(context);
	}
	
	private void initScene(Context context){
		scene = new GroupNode();
		
		frameDelays = new int[frames.length];
		for(int i = 0;i < frameDelays.length;++i){
			frameDelays[i] = 150;
		}
		
		frameDelays[frames.length - 1] = 800;
	}

	@Override
	protected void createItems() {
		final int screenLeft = getLeft();
		final int screenTop = getTop();
		final int screenWidth = getWidth();
		final int screenHeight = getHeight();
		
		// Each occupied rectangle is 1.8 frame sizes wide and tall and starts 0.4 of a frame size
		// left of and above the sprite point.
		final int spriteWidth = (int)(frames[0].getWidth()*1.8);
		final int spriteHeight = (int)(frames[0].getHeight()*1.8);
		final int spriteCenterX = (int)(frames[0].getWidth()*0.4);
		final int spriteCenterY = (int)(frames[0].getHeight()*0.4);
		
		ArrayList<Rect> historyRect = new ArrayList<Rect>();
		
		int totalCount = 0;
		
		// Skips frame 0 and then adds 300. With five frames this is 150*3 + 800 + 300 = 1550, and
		// the sprite also receives 1550 - 300 = 1250.
		for(int i = 1;i < frameDelays.length;++i){
			totalCount += frameDelays[i];
		}
		
		totalCount += 300;
		
		for(int i = 0;i < count;++i){
			int tryCount = 0;
			int x =0;
			int y=0;
			// Up to ten tries, with x and y each spanning 1%..90% of their axis. Only the
			// candidate point is tested. After the tenth try the last point is kept, even if it
			// still lies in an earlier rectangle.
			do{
				x = (int)(screenWidth*(0.89F*Math.random()+0.01F))+screenLeft;
				y = (int)(screenHeight*(0.89F*Math.random()+0.01F))+screenTop;
				
				tryCount ++;
				
			}while( tryCount < 10 && hasRect(historyRect ,x,y));
			
			int beginCount = (int)(Math.random()*18.0*0.01F)*30;
			
			ScaleRotateFadeSprite sprite = new ScaleRotateFadeSprite(x,y,
					screenWidth,screenHeight,beginCount ,totalCount
					,new FrameAnimation(frames, frameDelays) ,paint , totalCount - 300
			);
			scene.addChild(sprite);
			
			int rectLeft = x - spriteCenterX;
			int rectTop = y - spriteCenterY;
			
			Rect rect = new Rect(rectLeft , rectTop , rectLeft + spriteWidth , rectTop + spriteHeight);
			historyRect.add(rect);
		}
		addItem(scene);
	}
	
	private boolean hasRect(ArrayList<Rect> rectList , int x ,int y){
		for(Rect rect : rectList){
			if(rect.contains(x, y)) return true;
		}
		
		return false;
	}

	@Override
	public void reset() {
		super.reset();
		if(frames != null ){
			for(int i = 0 ; i < frames.length ; i++){
				// Bitmaps that are already recycled are skipped.
				if(!frames[i].isRecycled()){
					frames[i].recycle();
				}
			}
		}
	}

}
