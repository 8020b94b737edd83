package unnamed;

import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

/**
 * One shared background looper for the remote process's handlers (PushServiceHandler), started on
 * first use.
 */
public final class WorkerThreads {

	private static HandlerThread thread;

	private WorkerThreads() {
	}

	public static synchronized Looper getLooper() {
		if (thread == null || !thread.isAlive()) {
			thread = new HandlerThread("WorkerThreads", Process.THREAD_PRIORITY_BACKGROUND);
			thread.start();
		}
		return thread.getLooper();
	}
}
