/*
 * Wraps one integer, tnum, as a JCE struct so it can be serialized, compared and printed. writeTo
 * and readFrom both use tag 0, so the two must keep the same tag for a round trip to restore the
 * value.
 */
package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class StatInfo
		extends JceStruct
		implements Cloneable
{

	public int tnum;

	public String className()
	{
		return "BELNONOR.StatInfo";
	}

	public String fullClassName()
	{
		return "BELNONOR.StatInfo";
	}

	public StatInfo()
	{
		this.tnum = 0;
		setTnum(this.tnum);
	}

	public StatInfo(int tnum)
	{
		this.tnum = 0;
		setTnum(tnum);
	}

	public int getTnum()
	{
		return this.tnum;
	}

	public void setTnum(int _tnum)
	{
		this.tnum = _tnum;
	}

	public boolean equals(Object o)
	{
		if (o == null) { return false;
		}
		StatInfo t = (StatInfo) o;
		// Equality rests only on tnum, so two instances with the same count compare equal.
		return (JceUtil.equals(this.tnum, t.tnum));
	}

	@Override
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
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		// Tag 0 here must match the tag that readFrom reads.
		_os.write(this.tnum, 0);
	}

	public void readFrom(JceInputStream _is)
	{
		// The current tnum is passed as the default, and true marks tag 0 as required in the
		// incoming stream.
		setTnum(_is.read(this.tnum, 0, true));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// Prints tnum under the label "tnum", at the nesting level passed in.
		_ds.display(this.tnum, "tnum");
	}
}
