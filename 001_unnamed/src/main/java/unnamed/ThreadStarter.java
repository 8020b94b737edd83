package unnamed;

/**
 * Activity display-time monitor for log builds: start runs one LogcatDisplayReader on its own
 * thread, which reports how long watched activities took to display.
 */
public class ThreadStarter {
	private static ThreadStarter instance;
	private Thread readerThread;

	public static synchronized ThreadStarter getInstance() {
		if (instance == null) {
			instance = new ThreadStarter();
		}
		return instance;
	}

	/**
	 * Starts the reader once; later calls do nothing while it runs.
	 */
	public synchronized void start() {
		if (readerThread == null || !readerThread.isAlive()) {
			readerThread = new Thread(new LogcatDisplayReader(this), "ActivityDisplayMonitor");
			readerThread.setDaemon(true);
			readerThread.start();
		}
	}
}
