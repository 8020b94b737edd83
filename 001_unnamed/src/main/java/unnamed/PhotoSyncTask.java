/*
 * Posted on the main looper 60 s after startup; it only hands the real work to the core worker
 * pool, passing false as execute's second argument.
 */
package unnamed;

final class PhotoSyncTask implements Runnable {
	final ConfigStore prefs;

	PhotoSyncTask(ConfigStore prefs) {
		this.prefs = prefs;
	}

	@Override
	public void run() {
		AppRuntime.getCoreConfig().execute(new PhotoSyncRunner(this), false);
	}
}
