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
}
