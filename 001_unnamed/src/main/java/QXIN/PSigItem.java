/*
 * Pairs a user identity with a signature string and serializes them as required JCE tags 0 and 1.
 * readFrom builds a shared static IdInfo template on first use and reads the string directly, and
 * equals compares both fields.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 用户个性签名
 */
public final class PSigItem extends JceStruct implements Cloneable
{
	public PSigItem()
	{
		setUserId(this.userId);
		setSignature(this.signature);
	}
	public PSigItem(IdInfo userId,String signature)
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
	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		PSigItem t = (PSigItem) o;
		return (JceUtil.equals(this.userId, t.userId))
				&& (JceUtil.equals(this.signature, t.signature));
	}
	/**
	 * Always returns 0, after printing the stack trace of an exception it throws and catches
	 * itself.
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
	 * super.clone() supplies the copy; a refusal only trips the assert, leaving null.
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
		// Created lazily once and reused by every later readFrom on any instance.
		if (cache_userId == null)
		{
			cache_userId = new IdInfo();
		}
		// The cast is needed since the stream read returns the general struct type.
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
		return "QXIN.PSigItem";
	}
	public String fullClassName()
	{
		return "QXIN.PSigItem";
	}
	public IdInfo userId = null;
	public String signature = "";
}
