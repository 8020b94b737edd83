/*
 * Animates a guide view's horizontal scroll by a distance over about 300 ms, running a step every
 * 30 ms on the guide's scroll handler. Intermediate steps scroll to the stored offset plus the
 * interpolated share of the distance. Once t exceeds 1, the distance is added to the stored
 * offset, the view scrolls there, the current page is derived from that offset and the animating
 * flag is cleared.
 */
package unnamed;

import android.view.animation.Interpolator;

import com.tencent.qqphonebook.views.ScrollFirstGuide;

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
		ScrollFirstGuide.getScrollHandler(guide).postDelayed(this, 30);
	}

	@Override
	public void run() {
		// Example: 90 ms elapsed gives t = 0.3.
		float t = (System.currentTimeMillis() - startTime) * 1.0f / 300;
		// Clearing pending runs first keeps at most one step queued.
		ScrollFirstGuide.getScrollHandler(guide).removeCallbacks(this);
		if (t > 1) {
			int offset = ScrollFirstGuide.addScrollOffset(guide, distance);
			guide.scrollTo(offset, 0);
			// Example: offset 960 on a guide 480 wide gives page 2; integer division drops any
			// partial page.
			ScrollFirstGuide.updatePageFromGuide(guide, offset / guide.getWidth());
			ScrollFirstGuide.setAnimating(guide, false);
			// The listener is told only when the guide has been scrolled past its last page, into
			// the blank end; it reports open when the offset is 0.
			if (offset == ScrollFirstGuide.getContentWidth(guide)&&ScrollFirstGuide.getFoldFinishListener(guide)!=null) {
				ScrollFirstGuide.getFoldFinishListener(guide).onScrollEnd(offset==0);
			}
		} else {
			ScrollFirstGuide.getScrollHandler(guide).postDelayed(this, 30);
			guide.scrollTo(ScrollFirstGuide.getScrollOffset(guide)
					+ (int) (interpolator.getInterpolation(t) * distance), 0);
		}
	}
}
