/*
 * Wraps a single GrpInfo as a Jce struct. writeTo serializes it at tag 0, and readFrom decodes it
 * from the same tag as a required field. display renders the nested struct under the name grpInfo.
 */
package WelvaLia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSCreate extends JceStruct implements Cloneable
{
	/**
	 * Template GrpInfo handed to the reader so it knows which struct type sits at tag 0; it is
	 * created lazily once and shared by all instances.
	 */
	static GrpInfo cache_grpInfo;

	public CSCreate()
	{
		grpInfo = null;
	}

	public CSCreate(GrpInfo grpInfo)
	{
		this.grpInfo = null;
		this.grpInfo = grpInfo;
	}

	public String className()
	{
		return "WelvaLia.CSCreate";
	}

	/**
	 * This is a literal rather than something derived from getClass(), so it must be edited by
	 * hand if the class is renamed or moved to another package.
	 */
	public String fullClassName()
	{
		return "WelvaLia.CSCreate";
	}

	public GrpInfo getGrpInfo()
	{
		return grpInfo;
	}

	public void setGrpInfo(GrpInfo grpInfo)
	{
		this.grpInfo = grpInfo;
	}

	public boolean equals(Object o)
	{
		if(o == null)
		{
			return false;
		} else
		{
			CSCreate t = (CSCreate)o;
			return JceUtil.equals(grpInfo, t.grpInfo);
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
		_os.write(grpInfo, 0);
	}

	public void readFrom(JceInputStream _is)
	{
		if(cache_grpInfo == null)
		{
			cache_grpInfo = new GrpInfo();
		}
		setGrpInfo((GrpInfo)_is.read(cache_grpInfo, 0, true));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(grpInfo, "grpInfo");
	}

	public GrpInfo grpInfo;
}
