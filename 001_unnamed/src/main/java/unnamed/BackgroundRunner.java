package unnamed;

import android.content.Context;

/**
 * Lazily creates one TaskThread and gives it each new task.
 */
public class BackgroundRunner
{
	private Context context;
	private TaskThread thread;

	public BackgroundRunner(Context context)
	{
		this.context = context;

	}

	public void runTask(MemoryListener task)
	{
		if(thread == null)
		{
			thread = new TaskThread(context);
		}

		thread.setTask(task);
        thread.setStopped(false);
		// Starting a Thread twice throws IllegalThreadStateException, so the thread is only
		// started when it is new.
		if(thread.getState() == Thread.State.NEW)
		{
			thread.start();
		}

	}

}
