package unnamed;

import android.view.animation.Interpolator;

import com.tencent.qqphonebook.views.QHLayout.ScrollFirstGuide;

/**
 * Animates the guide by distance over 300 ms in 30 ms steps.
 */
public class ScrollFirstGuideAnimator implements Runnable {
	private Interpolator interpolator;
	private int distance;
	private long startTime;

	final ScrollFirstGuide guide;

	public ScrollFirstGuideAnimator(ScrollFirstGuide guide) {
		this.guide = guide;
	}

	public void start(Interpolator interpolator, int distance) {
		this.distance = distance;
		this.interpolator = interpolator;
		startTime = System.currentTimeMillis();
		guide.handler.postDelayed(this, 30);
	}

	@Override
	public void run() {
		// Elapsed time as a fraction of 300 ms; for example 150 ms gives 0.5.
		float t = (System.currentTimeMillis() - startTime) * 1.0f / 300;
		guide.handler.removeCallbacks(this);
		if (t > 1) {
			// The offset is committed only once, at the end; frames in between draw offset plus an
			// interpolated part.
			guide.offset += distance;
			guide.scrollTo(guide.offset, 0);
			ScrollFirstGuide.updateProgress(guide, guide.offset / guide.getWidth());
			guide.animating = false;
			// The listener is told only when the target is reached, and it reports open when the
			// offset is 0.
			if (guide.offset == guide.targetOffset&&guide.scrollFinishListener!=null) {
				guide.scrollFinishListener.onScrollEnd(guide.offset==0);
			}
		} else {
			guide.handler.postDelayed(this, 30);
			guide.scrollTo(guide.offset
					+ (int) (interpolator.getInterpolation(t) * distance), 0);
		}
	}
}
