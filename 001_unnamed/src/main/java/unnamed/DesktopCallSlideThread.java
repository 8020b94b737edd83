/*
 * Slides the dial across the screen on a background thread. Each pass moves animX by 10 pixels
 * toward the opposite edge, then posts message 103 so the main-thread handler moves the window,
 * then sleeps 3 ms. In left mode the dial travels right to screenWidth minus dialWidth; in right
 * mode it travels left to 0.
 */
package unnamed;

import android.os.SystemClock;

class DesktopCallSlideThread extends Thread {
	public DesktopCallSlideThread(DesktopCallWindow desktopCallManager) {
		this.owner = desktopCallManager;
	}

	@Override
	public void run() {
		this.owner.isAnimating = true;
		this.owner.animX = this.owner.getDialX();
		int minX = 0;
		int step = 10;
		while (this.owner.isAnimating) {
			if (this.owner.isLeftMode) {
				this.owner.animX += step;
				if (this.owner.animX >= this.owner.screenWidth - this.owner.dialWidth) {
					this.owner.animX = this.owner.screenWidth - this.owner.dialWidth;
					this.owner.isAnimating = false;
				}
			} else {
				this.owner.animX -= step;
				if (this.owner.animX <= minX) {
					this.owner.animX = minX;
					this.owner.isAnimating = false;
				}
			}

			// Dropping any pending 103 first keeps at most one step queued, so a busy main thread
			// jumps to the newest animX instead of replaying old ones.
			if (this.owner.handler.hasMessages(103)) {
				this.owner.handler.removeMessages(103);
			}
			this.owner.handler.sendEmptyMessage(103);
			SystemClock.sleep(3L);
		}
		// Clearing isShaking here is what lets onShake start another slide.
		this.owner.isShaking = false;
	}

	final DesktopCallWindow owner;
}
