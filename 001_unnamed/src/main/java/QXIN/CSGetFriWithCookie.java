/*
 * Holds one opaque byte array, cookie, and carries it in the JCE format. writeTo emits it under
 * tag 0, and readFrom reads it back as a required field from that same tag, so the two tags must
 * keep matching.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSGetFriWithCookie extends JceStruct implements Cloneable
{
	public byte[] cookie = null;

	public String className()
	{
		return "QXIN.CSGetFriWithCookie";
	}

	public String fullClassName()
	{
		return "QXIN.CSGetFriWithCookie";
	}

	public CSGetFriWithCookie()
	{
		setCookie(this.cookie);
	}

	public CSGetFriWithCookie(byte[] cookie)
	{
		setCookie(cookie);
	}

	public byte[] getCookie()
	{
		return this.cookie;
	}

	public void setCookie(byte[] cookie)
	{
		this.cookie = cookie;
	}

	public boolean equals(Object obj)
	{
		if (obj == null)
			return false;
		CSGetFriWithCookie other = (CSGetFriWithCookie) obj;
		return JceUtil.equals(this.cookie, other.cookie);
	}

	/**
	 * Returns 0 for every instance after printing the stack trace of an exception it creates and
	 * catches itself, so equal objects always share a hash.
	 */
	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public Object clone()
	{
		Object copy = null;
		try
		{
			copy = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return copy;
	}

	public void writeTo(JceOutputStream out)
	{
		out.write(this.cookie, 0);
	}

	static byte[] cache_cookie;

	public void readFrom(JceInputStream in)
	{
		// The one-byte array is built on the first decode and shared by all instances as the type
		// template handed to read; cookie receives whatever array read returns.
		if (cache_cookie == null) {
			cache_cookie = new byte[1];
			cache_cookie[0] = 0;
		}
		setCookie(in.read(cache_cookie, 0, true));
	}

	public void display(StringBuilder sb, int level)
	{
		JceDisplayer displayer = new JceDisplayer(sb, level);
		displayer.display(this.cookie, "cookie");
	}
}
