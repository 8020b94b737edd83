/*
 * Holds a ReqHeader, a long, a short and a second long, and writes and reads them in the Jce
 * tagged format under tags 0 to 3. Tags 0 to 2 are required on read and tag 3 is optional, so a
 * stream whose sender omits GrpId still decodes. The header prototype is a static field, built on
 * the first read and shared by all instances.
 */
package KQQ;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ReqUpLoadFile extends JceStruct {

	static ReqHeader cache_stHeader;
	public  ReqHeader stHeader = null;
	public long lToMid = 0L;
	public short shType = 0;
	public long GrpId = 0L;

	public String className() {
		return "KQQ.ReqUpLoadFile";
	}

	public ReqUpLoadFile()
	{
		setStHeader(stHeader);
		setLToMid(lToMid);
		setShType(shType);
		setGrpId(GrpId);
	}

	public ReqUpLoadFile(ReqHeader stHeader, long lToMid, short shType, long GrpId)
	{
		setStHeader(stHeader);
		setLToMid(lToMid);
		setShType(shType);
		setGrpId(GrpId);
	}

	public ReqHeader getStHeader()
	{
		return stHeader;
	}

	public void setStHeader(ReqHeader stHeader)
	{
		this.stHeader = stHeader;
	}

	public long getLToMid()
	{
		return lToMid;
	}

	public void setLToMid(long lToMid)
	{
		this.lToMid = lToMid;
	}

	public short getShType()
	{
		return shType;
	}

	public void setShType(short shType)
	{
		this.shType = shType;
	}

	public long getGrpId()
	{
		return GrpId;
	}

	public void setGrpId(long GrpId)
	{
		this.GrpId = GrpId;
	}

	public boolean equals(Object o)
	{
		ReqUpLoadFile t = (ReqUpLoadFile) o;
		return (
				JceUtil.equals(this.stHeader, t.stHeader))
				&& (JceUtil.equals(this.lToMid, t.lToMid))
				&& (JceUtil.equals(this.shType, t.shType))
				&& (JceUtil.equals(this.GrpId, t.GrpId));
	}

	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			// A refused clone with assertions off yields null.
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(stHeader, 0);
		_os.write(lToMid, 1);
		// shType is written as a short under tag 2 and read back through a short cast.
		_os.write(shType, 2);
		_os.write(GrpId, 3);
	}


	public void readFrom(JceInputStream _is)
	{
		if (cache_stHeader == null)
		{
			cache_stHeader = new ReqHeader();
		}
		setStHeader((ReqHeader) (_is.read(cache_stHeader, 0, true)));

		setLToMid((long) (_is.read(lToMid, 1, true)));

		setShType((short) (_is.read(shType, 2, true)));

		// Optional: without tag 3, GrpId keeps the value passed in, which is 0 on a fresh object.
		setGrpId((long) (_is.read(GrpId, 3, false)));

	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stHeader, "stHeader");
		_ds.display(lToMid, "lToMid");
		_ds.display(shType, "shType");
		_ds.display(GrpId, "GrpId");
	}


}
