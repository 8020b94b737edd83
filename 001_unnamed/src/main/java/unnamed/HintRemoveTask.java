/*
 * Removes the toast text window posted by showToast once its delay has passed, and always clears
 * tipTextView so a later showToast creates a new one.
 */
package unnamed;

class HintRemoveTask implements Runnable {
	HintRemoveTask(DesktopCallWindow desktopCallManager) {
		owner = desktopCallManager;
	}

	@Override
	public void run() {
		try {
			if (this.owner.tipTextView != null) {
				this.owner.windowManager.removeView(this.owner.tipTextView);
			}
		} catch (Exception e) {
		} finally {
			this.owner.tipTextView = null;
		}
	}

	final DesktopCallWindow owner;
}
