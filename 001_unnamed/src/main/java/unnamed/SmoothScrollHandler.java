/*
 * Handler that keeps a reference to its SmoothScroller and carries its frames.
 */
package unnamed;

import android.os.Handler;

class SmoothScrollHandler extends Handler {

	final SmoothScroller owner;

	SmoothScrollHandler(SmoothScroller owner) {
		super();
		this.owner = owner;
	}

}
