/*
 * Posts a visibility update every pollDelay milliseconds while pollRunning holds; an interrupt
 * cuts the sleep short so a changed delay takes effect.
 */
package unnamed;

class PollThread extends Thread {
	public PollThread(DesktopCallWindow desktopCallWindow) {
		this.owner = desktopCallWindow;
	}

	@Override
	public void run() {
		while (this.owner.pollRunning) {
			this.owner.requestUpdate();
			try {
				Thread.sleep(this.owner.pollDelay);
			} catch (InterruptedException e) {
			}
		}
	}

	final DesktopCallWindow owner;
}
