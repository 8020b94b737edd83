package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.Process;

/**
 * Samples this process's memory (total PSS in KB) once a minute and hands each sample to its task
 * until stopped.
 */
public class TaskThread extends Thread {
	private final Context context;
	private MemoryListener task;
	private volatile boolean stopped;

	public TaskThread(Context context) {
		super("TaskThread");
		this.context = context;
	}

	public void setTask(MemoryListener task) {
		this.task = task;
	}

	public void setStopped(boolean stopped) {
		this.stopped = stopped;
	}

	@Override
	public void run() {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		while (!stopped) {
			Debug.MemoryInfo[] info = am.getProcessMemoryInfo(new int[] { Process.myPid() });
			if (task != null && info != null && info.length > 0) {
				task.onMemoryUsage(info[0].getTotalPss());
			}
			try {
				Thread.sleep(60000L);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
