/*
 * Pairs an int type, a user identity and an opaque byte payload, and serializes them as JCE tags
 * 0, 1 and 2. readFrom reads all three as required fields. It takes the IdInfo and byte-array
 * templates from static fields that are created on first use and shared by all instances.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class PInfoItem extends JceStruct implements Cloneable
{
	public PInfoItem()
	{
		setType(this.type);
		setUserId(this.userId);
		setPinfo(this.pinfo);
	}
	public PInfoItem(int type,IdInfo userId,byte[] pinfo)
	{
		setType(type);
		setUserId(userId);
		setPinfo(pinfo);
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
	/**
	 * Compares all three fields through JceUtil.equals; a null argument gives false.
	 */
	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		PInfoItem t = (PInfoItem) o;
		return (JceUtil.equals(this.type, t.type))
				&& (JceUtil.equals(this.userId, t.userId))
				&& (JceUtil.equals(this.pinfo, t.pinfo));
	}
	/**
	 * Returns 0 for every instance, after printing the stack trace of an exception it throws and
	 * catches itself.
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
	 * Copies through super.clone(); the catch only asserts, so with assertions off a refusal
	 * yields null.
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
		// The cast is needed because the stream read returns the general struct type.
		this.setUserId((IdInfo) _is.read(cache_userId, 1, true));
		if (cache_pinfo == null)
		{
			cache_pinfo = new byte[1];
			byte _tmp_0;
			_tmp_0 = (byte) 0;
			cache_pinfo[0] = _tmp_0;
		}
		this.setPinfo(_is.read(cache_pinfo, 2, true));
	}
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.type, "type");
		_ds.display(this.userId, "userId");
		_ds.display(this.pinfo, "pinfo");
	}
	public String className()
	{
		return "QXIN.PInfoItem";
	}
	public String fullClassName()
	{
		return "QXIN.PInfoItem";
	}
	public int type = 0;
	public IdInfo userId = null;
	public byte[] pinfo = null;
}
