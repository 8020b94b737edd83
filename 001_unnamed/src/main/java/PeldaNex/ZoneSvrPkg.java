/*
 * Wraps a zone service message as a header, which holds the command code, and a raw byte body that
 * is carried without being decoded. The header is written and read at tag 0 and is required when
 * reading. The body at tag 1 is optional and is omitted when null.
 */
package PeldaNex;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

public final class ZoneSvrPkg extends com.qq.taf.jce.JceStruct implements
		Cloneable
{
	// 包头
	public ZoneSvrPkgHead header = null;
	// 实际包
	public byte[] body = null;
	
	public String className()
	{
		return "PeldaNex.ZoneSvrPkg";
	}

	public String fullClassName()
	{
		return "PeldaNex.ZoneSvrPkg";
	}

	public ZoneSvrPkg()
	{
		setHeader(this.header);
		setBody(this.body);
	}

	public ZoneSvrPkg(ZoneSvrPkgHead header, byte[] body)
	{
		setHeader(header);
		setBody(body);
	}

	public ZoneSvrPkgHead getHeader()
	{
		return this.header;
	}

	public void setHeader(ZoneSvrPkgHead header)
	{
		this.header = header;
	}

	public byte[] getBody()
	{
		return this.body;
	}

	public void setBody(byte[] body)
	{
		this.body = body;
	}

	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		ZoneSvrPkg t = (ZoneSvrPkg) o;
		return (JceUtil.equals(this.header, t.header))
				&& (JceUtil.equals(this.body, t.body));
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

	/**
	 * This is a shallow copy, so the header object and body array are shared with the original.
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
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.header, 0);
		if (this.body != null)
		{
			_os.write(this.body, 1);
		}
	}

	/**
	 * readFrom uses these shared prototypes so the reader knows that tag 0 is a ZoneSvrPkgHead and
	 * tag 1 is a byte array.
	 */
	static ZoneSvrPkgHead cache_header;
	static byte[] cache_body;

	public void readFrom(JceInputStream _is)
	{
		if (cache_header == null)
		{
			cache_header = new ZoneSvrPkgHead();
		}
		// The true flag makes the header mandatory, so a stream without tag 0 fails to decode
		// instead of yielding a package with no header.
		setHeader((ZoneSvrPkgHead) _is.read(cache_header, 0, true));
		if (cache_body == null)
		{
			cache_body = (byte[]) new byte[1];
			byte firstByte = 0;
			cache_body[0] = firstByte;
		}
		setBody(_is.read(cache_body, 1, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.header, "header");
		_ds.display(this.body, "body");
	}
}
