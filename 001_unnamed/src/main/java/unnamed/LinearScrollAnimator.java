/*
 * Animates a layout's horizontal scroll by a given distance over about 300 ms, running a step
 * every 30 ms on the layout's scroll handler. Each step scrolls to the stored base offset plus the
 * interpolated share of the distance. Once 300 ms have passed, the distance is committed to the
 * base offset, the animating flag is cleared, the finish listener learns whether the offset is
 * back at 0, and the contact width is updated.
 */
package unnamed;

import android.view.animation.Interpolator;

import com.tencent.qqphonebook.views.ScrollLinearLayout;

public class LinearScrollAnimator implements Runnable {
	private Interpolator interpolator;
	private int distance;
	private long startTime;
	final ScrollLinearLayout layout;

	private LinearScrollAnimator(ScrollLinearLayout layout) {
		this.layout = layout;
	}

	/**
	 * The handler argument is not kept; the layout's own scroll handler is used.
	 */
	public LinearScrollAnimator(ScrollLinearLayout layout,
			ScrollLinearLayoutHandler handler) {
		this(layout);
	}

	public void start(Interpolator interpolator, int distance) {
		this.distance = distance;
		this.interpolator = interpolator;
		startTime = System.currentTimeMillis();
		ScrollLinearLayout.getScrollHandler(layout).postDelayed(this, 30);
	}

	@Override
	public void run() {
		// Example: 150 ms elapsed gives t = 0.5, so the layout sits at the base offset plus
		// interpolation(0.5) times distance.
		float t = (System.currentTimeMillis() - startTime) * 1.0f / 300;
		// Clearing pending runs first keeps at most one step queued.
		ScrollLinearLayout.getScrollHandler(layout).removeCallbacks(this);
		if (t > 1) {
			// The base offset changes only here, so intermediate steps never accumulate into it.
			ScrollLinearLayout.addScrollOffset(layout,
					distance);
			layout.scrollTo(ScrollLinearLayout.getScrollOffset(layout), 0);
			ScrollLinearLayout.setAnimating(layout, false);
			if (ScrollLinearLayout.getFoldFinishListener(layout) != null) {
				ScrollLinearLayout.getFoldFinishListener(layout).onScrollEnd(
						ScrollLinearLayout.getScrollOffset(layout) == 0);
			}
			ScrollLinearLayout.updateContactWidth(layout);
		} else {
			ScrollLinearLayout.getScrollHandler(layout).postDelayed(
					this, 30);
			layout.scrollTo(
					ScrollLinearLayout.getScrollOffset(layout)
							+ (int) (interpolator.getInterpolation(t) * distance),
					0);
		}
	}
}
