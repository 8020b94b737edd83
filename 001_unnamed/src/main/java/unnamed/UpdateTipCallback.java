/*
 * Callback contract with two hooks: showing a tip text, and signalling that the update is done.
 */
package unnamed;

public abstract interface UpdateTipCallback {
	public abstract void showTipBar(String tip);

	public abstract void onUpdateDone();
}
