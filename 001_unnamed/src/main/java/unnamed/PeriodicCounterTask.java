/*
 * Run 5 s after post-init: loads tool-tab tip data asynchronously with 0 and calls
 * setEnabled(false) on a new StartCounter.
 */
package unnamed;

final class PeriodicCounterTask implements Runnable {
	@Override
	public void run() {
		ToolsTabTipsManager.getInstance().loadDataAsync(0);
		new StartCounter(AppContext.context).setEnabled(false);
	}
}
