package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSGetWithCookie extends JceStruct {
	static byte[] cache_cookie;
	public byte[] cookie;

	public CSGetWithCookie()
	{
		cookie=null;
		setCookie(cookie);
	}
	public CSGetWithCookie(byte[] cookie)
	{
		this.cookie=null;
		setCookie(cookie);
	}

	/**
	 * get cookie
	 *
	 * @return byte[]
	 */
	public byte[] getCookie()
	{
		return cookie;
	}

	/**
	 * set cookie
	 *
	 * @param cookie
	 *            new value
	 */
	public void setCookie(byte[] cookie)
	{
		this.cookie=cookie;
	}

	/**
	 * equals.
	 *
	 * @param other
	 *            other
	 * @return equals
	 */
	public boolean equals(Object other)
	{
		if(other==null)
		{
			return false;
		}
		CSGetWithCookie t=(CSGetWithCookie)other;
		return (JceUtil.equals(cookie,t.cookie)
			);
	}

	/**
	 * clone.
	 *
	 * @return Object
	 */
	public Object clone()
	{
		Object o=null;
		try
		{
			// If cloning is refused, the catch leaves o null. Null is then returned when
			// assertions are disabled.
			o=super.clone();
		}
		catch(CloneNotSupportedException e)
		{
			assert false;
		}

		return o;
	}

	/**
	 * className: "QXIN.CSGetWithCookie";
	 *
	 * @return String
	 */
	public String className()
	{
		return "QXIN.CSGetWithCookie";
	}

	/**
	 * writeTo.
	 *
	 * @param _os
	 *            _os
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(cookie,0);
	}
	/**
	 * readFrom.
	 *
	 * @param _is
	 *            _is
	 */
	public void readFrom(JceInputStream _is)
	{
		if(null==cache_cookie)
		{
			// The one-byte placeholder array is the type template for reading tag 0. It is shared
			// by all instances.
			cache_cookie=new byte[1];
			cache_cookie[0]=(byte)0;
		}
		// Required read: decoding fails when tag 0 is absent, so cookie is never left at its null
		// default by a successful decode.
		this.setCookie((byte[])(_is.read(cache_cookie,0,true)));
	}
	/**
	 * display.
	 *
	 * @param _os
	 *            _os
	 *            @param _level
	 *            _level
	 */
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds=new JceDisplayer(_os, _level);
		_ds.display(cookie,"cookie");
	}

}
