/*
 * Animates the binder's offset by a fixed distance, easing through the given interpolator, one
 * frame every 20 ms on the binder's handler. Moves shorter than snapDistance take 100 ms; others
 * take 200 ms.
 */
package unnamed;

import android.view.animation.Interpolator;

class ScrollDialFlinger implements Runnable {

	final ItemActionBinder owner;
	private long startTime;
	public int duration;
	private Interpolator interpolator;
	private int distance;
	private int startOffset;

	ScrollDialFlinger(ItemActionBinder owner) {
		this.owner = owner;
		this.duration = 200;
	}

	public void start(Interpolator interpolator,
			int pixels) {
		this.distance = pixels;
		this.interpolator = interpolator;
		this.startOffset = this.owner.offset;
		if (this.owner.snapDistance == 0)
			this.owner.snapDistance = (this.owner.pageWidth >> 2);
		if (Math.abs(pixels) < this.owner.snapDistance)
			this.duration = 100;
		else
			this.duration = 200;
		// Backdating by 20 ms lets the first frame apply at once, at interpolator input 20 /
		// duration. With a 200 ms duration that input is 0.1.
		this.startTime = (-20L + System.currentTimeMillis());
		owner.offset = this.startOffset +  (int) (interpolator.getInterpolation(20.0f / duration) * distance);
		this.owner.applyOffset(this.owner.offset, false);
		this.owner.handler.postDelayed(this, 20L);
	}

	public void run() {
		float f = (System.currentTimeMillis() - startTime) * 1.0F / duration;
		// Removing first keeps at most one frame pending. The last frame lands exactly on
		// startOffset + distance and clears animating.
		this.owner.handler.removeCallbacks(this);
		if (f > 1.0F) {
			this.owner.offset = this.startOffset + this.distance;
			this.owner.animating = false;
			if (!this.owner.onOffsetChanged(this.owner.offset))
				owner.applyOffset(owner.offset, false);
		} else {
			this.owner.offset = (int) (this.interpolator
					.getInterpolation(f) * this.distance) + this.startOffset;
			if (!this.owner.onOffsetChanged(this.owner.offset)) {
				this.owner.handler.postDelayed(this, 20L);
				owner.applyOffset(owner.offset, false);
			}
		}
		return;
	}
}
