/*
 * Plain Handler holding its binder; it carries animation frames and delayed resets.
 */
package unnamed;

import android.os.Handler;

class ScrollDialHandler extends Handler {

	final ItemActionBinder owner;

	ScrollDialHandler(ItemActionBinder owner) {
		super();
		this.owner = owner;
	}

}
