/*
 * Animates a ScrollListView's vertical scroll by a distance over 210 ms, one frame every 30 ms on
 * its own handler. Each frame scrolls to the stored offset plus the interpolated share of the
 * distance without changing the stored offset. The final frame adds the whole distance, scrolls
 * there, clears the view's animating flag and updates the header state as finished.
 */
package unnamed;

import android.os.Handler;
import android.view.animation.Interpolator;

import com.tencent.qqphonebook.views.QHListView.ScrollListView;

public class SmoothScroller implements Runnable {
	private long startTime;
	final ScrollListView listView;
	private Handler handler;
	private Interpolator interpolator;
	private int distance;

	private SmoothScroller(ScrollListView listView) {
		this.listView = listView;
		this.handler = new SmoothScrollHandler(this);
	}

	public SmoothScroller(ScrollListView listView, Object access) {
		this(listView);
	}

	public void start(Interpolator interpolator,
			int newDistance) {
		this.distance = newDistance;
		this.interpolator = interpolator;
		this.startTime = System.currentTimeMillis();
		
		handler.postDelayed(this, 30);
	}

	public void run() {
		float currentTime = (System.currentTimeMillis() - this.startTime) * 1.0F / 210.0F;
		// Removing first keeps only one frame pending at a time.
		handler.removeCallbacks(this);
		if (currentTime > 1.0F) {
			ScrollListView.addScrollOffset(this.listView, this.distance);
			this.listView.scrollTo(0,
					ScrollListView.getScrollOffset(this.listView));
			ScrollListView.setAnimating(this.listView, false);
			ScrollListView.accessUpdateHeaderState(this.listView, false,
					ScrollListView.getScrollOffset(this.listView));
		} else {
			handler.postDelayed(this, 30);
			int offset = ScrollListView.getScrollOffset(this.listView);
			offset = offset
					+ (int) (interpolator.getInterpolation(currentTime) * distance);
			this.listView.scrollTo(0, offset);
			ScrollListView.accessUpdateHeaderState(this.listView, true, offset);
		}
	}

}
