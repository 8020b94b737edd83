/*
 * Carries a user identity and a signature string as a notice, encoded as required JCE tags 0 and
 * 1. It mirrors PSigItem field for field and tag for tag, including the shared static IdInfo
 * template used on read.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class PSigNotify extends JceStruct implements Cloneable
{
	public PSigNotify()
	{
		setUserId(this.userId);
		setSignature(this.signature);
	}
	public PSigNotify(IdInfo userId,String signature)
	{
		setUserId(userId);
		setSignature(signature);
	}
	public IdInfo getUserId()
	{
		return this.userId;
	}
	public void setUserId(IdInfo userId)
	{
		this.userId = userId;
	}
	public String getSignature()
	{
		return this.signature;
	}
	public void setSignature(String signature)
	{
		this.signature = signature;
	}
	/**
	 * Compares userId, then signature, through JceUtil.equals; a null input gives false.
	 */
	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		PSigNotify t = (PSigNotify) o;
		return (JceUtil.equals(this.userId, t.userId))
				&& (JceUtil.equals(this.signature, t.signature));
	}
	/**
	 * Returns 0 for all instances, after printing the stack trace of an exception thrown and
	 * caught here.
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
	 * The copy is made via super.clone(); a refusal only asserts, so null may come back.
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
		_os.write(this.userId, 0);
		_os.write(this.signature, 1);
	}
	static IdInfo cache_userId;
	public void readFrom(JceInputStream _is)
	{
		// The static template is built on the first readFrom and shared by all instances
		// afterwards.
		if (cache_userId == null)
		{
			cache_userId = new IdInfo();
		}
		// Cast back to IdInfo because the stream read is typed to the general struct.
		this.setUserId((IdInfo) _is.read(cache_userId, 0, true));
		this.setSignature(_is.readString(1, true));
	}
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.userId, "userId");
		_ds.display(this.signature, "signature");
	}
	public String className()
	{
		return "QXIN.PSigNotify";
	}
	public String fullClassName()
	{
		return "QXIN.PSigNotify";
	}
	public IdInfo userId = null;
	public String signature = "";
}
