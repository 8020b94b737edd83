/*
 * Animates a SyncTopTabView position frame by frame. Each run cancels any other pending copy of
 * itself on the view's scroll handler. It then either snaps to endValue once 100 ms have passed,
 * or reposts itself after frameDelay ms and sets an interpolated position between startValue and
 * startValue plus distance.
 */
package unnamed;

import android.view.animation.Interpolator;

import com.tencent.qqphonebook.views.otherview.SyncTopTabView;

public class TabScrollRunnable implements Runnable {
	final SyncTopTabView tabView;

	private Interpolator interpolator;

	private int distance;

	private int startValue;

	private int endValue;

	private boolean finished;

	private int frameDelay;

	private long startTime;

	private TabScrollRunnable(SyncTopTabView layout) {
		tabView = layout;
		frameDelay = 30;
	}

	public TabScrollRunnable(SyncTopTabView layout, TabScrollMarker marker) {
		this(layout);
	}

	public void run() {
		// f is the elapsed fraction of a 100 ms animation; 50 ms gives 0.5, and anything over 100
		// ms finishes.
		float f = (1.0F * (System.currentTimeMillis() - startTime)) / 100F;
		SyncTopTabView.getScrollHandler(tabView).removeCallbacks(this);
		if (f > 1.0F) {
			SyncTopTabView.setPosition(tabView, endValue);
			finished = true;
		} else {
			SyncTopTabView.getScrollHandler(tabView).postDelayed(this, frameDelay);
			SyncTopTabView.setPosition(tabView, (int) (interpolator.getInterpolation(f) * distance) + startValue);
			tabView.invalidate();
		}
	}
}
