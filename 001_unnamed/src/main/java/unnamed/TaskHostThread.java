/*
 * Thread that, when run, registers its host as the callback's listener if a callback is set, then
 * clears the host's started flag.
 */
package unnamed;

class TaskHostThread extends Thread {

	final MessageLoop host;

	TaskHostThread(MessageLoop reg, String threadName) {
		super(threadName);
		host = reg;
	}

	@Override
	public void run() {
		if (host.callback != null)
			host.callback.setListener(host);
		host.started = false;
	}
}
