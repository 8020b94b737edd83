package unnamed;

public class ByteFlags
{
	// 标记
	private byte flags = 0;

	// 值
	public byte value = 0;

	private boolean enabled = false;
	private byte mode = 0;

	public byte getFlags()
	{
		return flags;
	}

	public void setFlags(byte f)
	{
		this.flags = f;
	}

	public byte getValue()
	{
		return this.value;
	}

	public void setValue(byte v)
	{
		this.value = v;
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	public void setEnabled(boolean e)
	{
		enabled = e;
	}


	public void setMode(byte m)
	{
		this.mode = m;
	}

	// The friend engine's names for the same status: mask is the online flags (0 = no status),
	// extra the value byte, state the network mode.
	public byte getMask()
	{
		return flags;
	}

	public void setMask(byte m)
	{
		this.flags = m;
	}

	public byte getExtra()
	{
		return this.value;
	}

	public void setExtra(byte e)
	{
		this.value = e;
	}

	public byte getState()
	{
		return mode;
	}
}
