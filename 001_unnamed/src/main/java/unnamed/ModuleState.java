/*
 * Mutable record of whether a module is enabled, paused or muted, and when it was last stamped. It
 * starts enabled, not paused and not muted, and lastTime stays -1 until setLastTime is called.
 */
package unnamed;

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

	public void setLastTime(long lastTime)
	{
		this.lastTime = lastTime;
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	public boolean isPaused()
	{
		return paused;
	}

	public void setPaused(boolean paused)
	{
		this.paused = paused;
	}

	public boolean isMuted()
	{
		return muted;
	}

	public void setMuted(boolean muted)
	{
		this.muted = muted;
	}
}
