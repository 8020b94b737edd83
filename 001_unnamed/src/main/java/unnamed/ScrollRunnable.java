/*
 * Runnable that animates a view's zoom linearly. Each run zooms to startScale plus scaleRate times
 * the elapsed milliseconds, capped at duration, and reposts itself on the view's handler until the
 * duration is reached.
 */
package unnamed;

import com.tencent.qqphonebook.views.imageview.ImageViewTouchBase;

public class ScrollRunnable implements Runnable {
	final ImageViewTouchBase		view;
	final float						duration;
	final long						startTime;
	final float						startScale;
	final float						scaleRate;
	final float						centerX;
	final float						centerY;
	
	public ScrollRunnable(ImageViewTouchBase view, float duration, long startTime, float startScale, float scaleRate, float centerX, float centerY){

		this.view = view;
		this.duration = duration;
		this.startTime = startTime;
		this.startScale = startScale;
		this.scaleRate = scaleRate;
		this.centerX = centerX;
		this.centerY = centerY;
	}
	
	@Override
	public void run(){

		long now = System.currentTimeMillis();
		// For example, start 1, rate 0.005 and duration 200: at 100 ms the target is 1.5, and from
		// 200 ms on it stays at 2 and reposting stops.
		float currentMs = Math.min(duration, now - startTime);
		float target = startScale + (scaleRate * currentMs);
		view.zoomTo(target, centerX, centerY);
		if (currentMs < duration) {
			view.handler.post(this);
		}
	}
	
}
