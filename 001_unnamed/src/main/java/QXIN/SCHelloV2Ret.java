/*
 * Wraps one optional byte array at JCE tag 0. writeTo omits the tag when the array is null and
 * readFrom reads it as optional, so a message without tag 0 still decodes.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SCHelloV2Ret extends JceStruct implements Cloneable
{
	/**
	 * 服务器在Hello中返回给客户端的内容
	 * 原样带回
	 */
	public byte[] echoBack = null;

	public String className()
	{
		return "QXIN.SCHelloV2Ret";
	}

	public String fullClassName()
	{
		return "QXIN.SCHelloV2Ret";
	}

	public SCHelloV2Ret()
	{
		this.setEchoBack(echoBack);
	}

	public SCHelloV2Ret(byte[] echoBack)
	{
		this.setEchoBack(echoBack);
	}

	public byte[] getEchoBack()
	{
		return this.echoBack;
	}

	public void setEchoBack(byte[] echoBack)
	{
		this.echoBack = echoBack;
	}

	public boolean equals(Object o)
	{
		if (o == null)
			return false;

		SCHelloV2Ret t = (SCHelloV2Ret) o;
		return (JceUtil.equals(this.echoBack, t.echoBack));
	}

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

	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			assert false; // impossible
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		if (null != this.echoBack)
		{
			_os.write(this.echoBack, 0);
		}
	}

	/**
	 * One-byte prototype, allocated on the first readFrom and shared by every instance. It only
	 * selects the byte-array overload of read.
	 */
	static byte[] cache_echoBack = null;

	public void readFrom(JceInputStream _is)
	{
		if (null == cache_echoBack)
		{
			cache_echoBack = new byte[1];
			cache_echoBack[0] = 0;
		}

		// Tag 0 is optional here, matching the null check in writeTo.
		this.setEchoBack(_is.read(cache_echoBack, 0, false));
	}

	/**
	 * Appends echoBack to the builder at the given nesting level, labelled by name.
	 */
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.echoBack, "echoBack");
	}
}
