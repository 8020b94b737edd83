/*
 * Pairs a group id with an int type in a Jce struct, with grpId at tag 0 and type at tag 1.
 * writeTo and readFrom visit the tags in ascending order, and both fields are read as required.
 * display prints each field under its own name.
 */
package WelvaLia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSSetMyAttr extends JceStruct implements Cloneable
{
	public CSSetMyAttr()
	{
		grpId = 0L;
		type = 0;
	}

	/**
	 * Both fields are zeroed before the arguments are assigned, so the result matches setting
	 * grpId and type on a default instance.
	 */
	public CSSetMyAttr(long grpId, int type)
	{
		this.grpId = 0L;
		this.type = 0;
		this.grpId = grpId;
		this.type = type;
	}

	public String className()
	{
		return "WelvaLia.CSSetMyAttr";
	}

	public String fullClassName()
	{
		return "WelvaLia.CSSetMyAttr";
	}

	public long getGrpId()
	{
		return grpId;
	}

	public void setGrpId(long grpId)
	{
		this.grpId = grpId;
	}

	public int getType()
	{
		return type;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public boolean equals(Object o)
	{
		if(o == null)
		{
			return false;
		} else
		{
			CSSetMyAttr t = (CSSetMyAttr)o;
			// Two instances are equal only when both grpId and type match.
			return JceUtil.equals(grpId, t.grpId) && JceUtil.equals(type, t.type);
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
		_os.write(grpId, 0);
		_os.write(type, 1);
	}

	public void readFrom(JceInputStream _is)
	{
		// Reads run in tag order, 0 then 1, matching the order used in writeTo.
		setGrpId(_is.read(grpId, 0, true));
		setType(_is.read(type, 1, true));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(grpId, "grpId");
		_ds.display(type, "type");
	}

	public long grpId;
	public int type;
}
