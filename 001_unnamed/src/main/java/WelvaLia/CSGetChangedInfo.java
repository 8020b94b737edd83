/*
 * Carries an opaque byte array, grpCookie, as a Jce struct at tag 0. writeTo emits the array,
 * readFrom decodes it as a required field, and display prints it under the name grpCookie.
 */
package WelvaLia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSGetChangedInfo extends JceStruct implements Cloneable
{
	/**
	 * One-byte template array telling the reader to decode tag 0 as bytes; it is built on the
	 * first read and shared by all instances.
	 */
	static byte cache_grpCookie[];

	public CSGetChangedInfo()
	{
		grpCookie = null;
	}

	public CSGetChangedInfo(byte grpCookie[])
	{
		this.grpCookie = null;
		this.grpCookie = grpCookie;
	}

	public String className()
	{
		return "WelvaLia.CSGetChangedInfo";
	}

	public String fullClassName()
	{
		return "WelvaLia.CSGetChangedInfo";
	}

	/**
	 * Returns the stored array itself, so a caller that modifies it changes this struct's state.
	 */
	public byte[] getGrpCookie()
	{
		return grpCookie;
	}

	public void setGrpCookie(byte grpCookie[])
	{
		// Stores the array reference as given, so later changes to the caller's array show through
		// this struct.
		this.grpCookie = grpCookie;
	}

	public boolean equals(Object o)
	{
		if(o == null)
		{
			return false;
		} else
		{
			CSGetChangedInfo t = (CSGetChangedInfo)o;
			return JceUtil.equals(grpCookie, t.grpCookie);
		}
	}

	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch(Exception ex)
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
		catch(CloneNotSupportedException ex)
		{
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(grpCookie, 0);
	}

	public void readFrom(JceInputStream _is)
	{
		if(cache_grpCookie == null)
		{
			cache_grpCookie = (new byte[] {
				0
			});
		}
		setGrpCookie(_is.read(cache_grpCookie, 0, true));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(grpCookie, "grpCookie");
	}

	public byte grpCookie[];
}
