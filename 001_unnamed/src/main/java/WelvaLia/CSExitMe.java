/*
 * Holds one group id as a Jce struct. writeTo emits grpId at tag 0, and readFrom reads the same
 * tag back as a required long. display prints it under the label grpId.
 */
package WelvaLia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSExitMe extends JceStruct implements Cloneable
{

	public CSExitMe()
	{
		grpId = 0L;
	}

	public CSExitMe(long grpId)
	{
		this.grpId = 0L;
		this.grpId = grpId;
	}

	public String className()
	{
		return "WelvaLia.CSExitMe";
	}

	public String fullClassName()
	{
		return "WelvaLia.CSExitMe";
	}

	public long getGrpId()
	{
		return grpId;
	}

	public void setGrpId(long grpId)
	{
		this.grpId = grpId;
	}

	public boolean equals(Object o)
	{
		if(o == null)
		{
			return false;
		} else
		{
			CSExitMe t = (CSExitMe)o;
			return JceUtil.equals(grpId, t.grpId);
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
		// Tag 0 here must stay equal to the tag used in readFrom, or encoded data will not
		// round-trip.
		_os.write(grpId, 0);
	}

	public void readFrom(JceInputStream _is)
	{
		// The current grpId is passed as the default value; because the field is marked required,
		// tag 0 must be present in the stream.
		setGrpId(_is.read(grpId, 0, true));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(grpId, "grpId");
	}

	public long grpId;
}
