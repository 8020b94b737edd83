/*
 * Delayed task that returns its binder to rest unless a drag is active.
 */
package unnamed;

class ScrollDialSettleRunnable implements Runnable {

	final ItemActionBinder owner;

	ScrollDialSettleRunnable(ItemActionBinder owner) {
		super();
		this.owner = owner;
	}

	public void run() {
		this.owner.resetIfIdle();
	}
}
