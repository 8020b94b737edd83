/*
 * Carries a change notice for one user: an int type, an IdInfo, an opaque byte payload and a long
 * of ability bits, written as JCE tags 0 to 3. On read the first three tags are required while tag
 * 3 is optional, so payloads that lack it still decode. Static templates for the IdInfo and the
 * byte array are built on first use and shared across instances.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 个人信息的变更
 */
public final class PInfoNotify extends JceStruct implements Cloneable
{
	/**
	 * Leaves type and abilityBitsOpened at 0, and userId and pinfo at null.
	 */
	public PInfoNotify()
	{
		setType(this.type);
		setUserId(this.userId);
		setPinfo(this.pinfo);
		setAbilityBitsOpened(this.abilityBitsOpened);
	}
	public PInfoNotify(int type,IdInfo userId,byte[] pinfo,long abilityBitsOpened)
	{
		setType(type);
		setUserId(userId);
		setPinfo(pinfo);
		setAbilityBitsOpened(abilityBitsOpened);
	}
	public int getType()
	{
		return this.type;
	}
	public void setType(int type)
	{
		this.type = type;
	}
	public IdInfo getUserId()
	{
		return this.userId;
	}
	public void setUserId(IdInfo userId)
	{
		this.userId = userId;
	}
	public byte[] getPinfo()
	{
		return this.pinfo;
	}
	public void setPinfo(byte[] pinfo)
	{
		this.pinfo = pinfo;
	}
	public long getAbilityBitsOpened()
	{
		return this.abilityBitsOpened;
	}
	public void setAbilityBitsOpened(long abilityBitsOpened)
	{
		this.abilityBitsOpened = abilityBitsOpened;
	}
	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		PInfoNotify t = (PInfoNotify) o;
		return (JceUtil.equals(this.type, t.type))
				&& (JceUtil.equals(this.userId, t.userId))
				&& (JceUtil.equals(this.pinfo, t.pinfo))
				&& (JceUtil.equals(this.abilityBitsOpened, t.abilityBitsOpened));
	}
	/**
	 * Gives 0 for every instance, after printing the stack trace of an exception thrown and caught
	 * locally.
	 */
	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return 0;
	}
	/**
	 * The copy comes from super.clone(); a refusal is only asserted, so the method may return
	 * null.
	 */
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			assert false;
		}
		return o;
	}
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.type, 0);
		_os.write(this.userId, 1);
		_os.write(this.pinfo, 2);
		_os.write(this.abilityBitsOpened, 3);
	}
	static int cache_type;
	static IdInfo cache_userId;
	static byte[] cache_pinfo;
	public void readFrom(JceInputStream _is)
	{
		this.setType(_is.read(type, 0, true));
		if (cache_userId == null)
		{
			cache_userId = new IdInfo();
		}
		// Cast back to IdInfo, since the stream read returns the general struct type.
		this.setUserId((IdInfo) _is.read(cache_userId, 1, true));
		if (cache_pinfo == null)
		{
			cache_pinfo = new byte[1];
			byte _tmp_0;
			_tmp_0 = (byte) 0;
			cache_pinfo[0] = _tmp_0;
		}
		this.setPinfo(_is.read(cache_pinfo, 2, true));
		// The current value is the fallback: with tag 3 absent, a fresh object keeps 0 and a
		// reused one keeps its earlier bits.
		this.setAbilityBitsOpened(_is.read(abilityBitsOpened, 3, false));
	}
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.type, "type");
		_ds.display(this.userId, "userId");
		_ds.display(this.pinfo, "pinfo");
		_ds.display(this.abilityBitsOpened, "abilityBitsOpened");
	}
	public String className()
	{
		return "QXIN.PInfoNotify";
	}
	public String fullClassName()
	{
		return "QXIN.PInfoNotify";
	}
	public int type = 0;
	public IdInfo userId = null;
	public byte[] pinfo = null;
	public long abilityBitsOpened = 0L;
}
