/*
 * Runs 6 s after initMainApp when the remote manager wasn't bound yet, retrying its creation and
 * bind once.
 */
package unnamed;

final class RemoteStarterTask implements Runnable {
	@Override
	public void run() {
		AppRuntime.getRemoteManager();
	}
}
