package unnamed;

/**
 * Per-network flags. A lastTime of -1 means it has never been set.
 */
public class ModuleState
{
	private boolean enabled;
	private long lastTime;
	private boolean paused;
	private boolean muted;

	public ModuleState()
	{
		enabled = true;
		lastTime = -1L;
		paused = false;
		muted = false;
	}

	public long getLastTime()
	{
		return lastTime;
	}

	public void setLastTime(long l)
	{
		lastTime = l;
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	public void setEnabled(boolean flag)
	{
		enabled = flag;
	}

	public boolean isPaused()
	{
		return paused;
	}

	public void setPaused(boolean flag)
	{
		paused = flag;
	}

	public boolean isMuted()
	{
		return muted;
	}

	public void setMuted(boolean flag)
	{
		muted = flag;
	}
}
