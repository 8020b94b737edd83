/*
 * Encodes the package header, which is just an int command code stored at JCE tag 0 and read as a
 * required field.
 */
package PeldaNex;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

public final class ZoneSvrPkgHead extends com.qq.taf.jce.JceStruct implements
		Cloneable
{
	static int cache_cmdcode;

	public int cmdcode = 0;

	public String className()
	{
		return "PeldaNex.ZoneSvrPkgHead";
	}

	public String fullClassName()
	{
		return "PeldaNex.ZoneSvrPkgHead";
	}

	/**
	 * cmdcode is already 0 from its initializer, so a default header carries command code 0.
	 */
	public ZoneSvrPkgHead()
	{
		setCmdcode(this.cmdcode);
	}

	public ZoneSvrPkgHead(int cmdcode)
	{
		setCmdcode(cmdcode);
	}

	public int getCmdcode()
	{
		return this.cmdcode;
	}

	public void setCmdcode(int cmdcode)
	{
		this.cmdcode = cmdcode;
	}

	/**
	 * Two headers are equal when their command codes match.
	 */
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		ZoneSvrPkgHead t = (ZoneSvrPkgHead) o;
		return JceUtil.equals(this.cmdcode, t.cmdcode);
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
	 * The only field is a primitive, so the shallow Object.clone copy is fully independent of the
	 * original.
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
		_os.write(this.cmdcode, 0);
	}

	public void readFrom(JceInputStream _is)
	{
		// This is a required read: if tag 0 is absent, the stream reports an error rather than
		// falling back to the current cmdcode.
		setCmdcode(_is.read(this.cmdcode, 0, true));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.cmdcode, "cmdcode");
	}
}
