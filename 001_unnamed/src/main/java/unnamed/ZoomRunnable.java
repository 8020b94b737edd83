/*
 * Runnable that animates a ZoomImageView's scale. Each run takes the time since startTime, capped
 * at duration, zooms to startScale plus scaleRate times that, and reposts itself on the view's
 * handler while time remains.
 */
package unnamed;

import com.tencent.qqphonebook.views.imageview.ZoomImageView;

public class ZoomRunnable implements Runnable {
	final ZoomImageView		view;
	final float						duration;
	final long						startTime;
	final float						startScale;
	final float						scaleRate;
	final float						centerX;
	final float						centerY;
	
	public ZoomRunnable(ZoomImageView view, float duration, long startTime, float startScale, float scaleRate, float centerX, float centerY){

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
		// The last run lands exactly on startScale + scaleRate × duration. A duration of zero
		// zooms once to startScale and never reposts.
		float currentMs = Math.min(duration, now - startTime);
		float target = startScale + (scaleRate * currentMs);
		view.zoomTo(target, centerX, centerY);
		if (currentMs < duration) {
			view.handler.post(this);
		}
	}
	
}
