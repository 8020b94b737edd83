/*
 * Runs a message loop on the thread that calls setListener. Each pass drains the listener's queue,
 * then runs delayed work, then idle work. When nothing was done, the loop sleeps on its own
 * monitor until the stored delayed-work time or until refresh wakes it. refresh and select hand
 * new work to the loop from other threads.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public class WorkerLoop implements ConversationDataSource {
	/**
	 * Treated as an absolute time in milliseconds: the wait timeout is this value minus
	 * currentTimeMillis.
	 */
	private AtomicLong delayedWorkTime = new AtomicLong();
	private boolean stopped;
	/**
	 * Set by refresh under the monitor, so a wake-up that arrives while the loop is working is not
	 * lost before the next wait.
	 */
	private boolean pending;

	@Override
	public void refresh() {
		synchronized (this) {
			pending = true;
			notify();
		}
	}

	@Override
	public void select(long remainInQueue) {
		delayedWorkTime.set(remainInQueue);
	}

	@Override
	public boolean isEmpty() {
		return stopped;
	}

	@Override
	public void setListener(MessageLoop listener) {
		boolean did_work;
		boolean has_work;

		stopped = false;
		for (;;) {
			did_work = listener.drainWorkQueue();
			Logger.e("MessageLoop", listener.getName() + "|doWork finish...|did_work=", did_work);
			if (stopped) {
				break;
			}
			has_work = listener.doDelayWork(delayedWorkTime);
			did_work |= has_work;
			if (stopped) {
				break;
			}
			Logger.e("MessageLoop", listener.getName() + "|doDelayWork finish...|did_work=", did_work);

			if (!did_work) {
				// See if there is any idle work to do.
				has_work = listener.doIdleWork() || listener.isIdle();
				if (!has_work) {
					synchronized (this) { // block
						long l = System.currentTimeMillis();
						long l1 = delayedWorkTime.get();
						try {
							long timeout = l1 - l;
							Logger.e("MessageLoop", listener.getName() + "|now wait...");
							// A stored time 500 ms ahead waits 500 ms; a time already past, or 0,
							// waits until refresh; a pending refresh skips the wait. pending is
							// cleared afterwards, so one refresh wakes one pass.
							if (!pending && timeout > 0) {
								wait(timeout);
							} else if (!pending) {
								wait();
							}
							pending = false;
							Logger.e("MessageLoop", listener.getName() + "|wait end");
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						continue;
					}

				}
				Logger.e("MessageLoop", listener.getName() + "|doIdleWork hasTask...");
			}
		}
		stopped = true;
	}
}
