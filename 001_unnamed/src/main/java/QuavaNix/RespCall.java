/*
 * Holds five fields and converts them to and from the JCE tagged binary format. writeTo emits each
 * field under tags 0 to 4, readFrom reads them back under the same tags, and display renders them
 * as indented text. Tags 0 to 3 are read as required and tag 4 as optional, so the tag numbers in
 * writeTo and readFrom must stay paired for peers to decode each other's data. The static
 * cache_dataServerHosts is shared by every instance and serves only as a type template when the
 * host list is decoded.
 */
package QuavaNix;

import QXIN.IPInfo;

import java.util.ArrayList;

public final class RespCall extends com.qq.taf.jce.JceStruct implements java.lang.Cloneable
{
	public String className()
	{
		return "QuavaNix.RespCall";
	}

	public String fullClassName()
	{
		return "QuavaNix.RespCall";
	}

	/**
	 * Created on the first readFrom call and then reused by every later decode on any instance.
	 */
	static ArrayList<IPInfo> cache_dataServerHosts;

	/**
	 * The defaults leave dataServerHosts null, so code reading a freshly built instance must
	 * handle a missing host list before iterating.
	 */
	public RespCall()
	{
		this.callkey = "";
		this.waitTime = 0;
		this.dataServerPort = 0;
		this.dataServerHosts = null;
		this.dstStatus = 0;
	}

	public RespCall(String callkey, int waitTime, int dataServerPort, ArrayList<IPInfo> dataServerHosts, int dstStatus)
	{
		this.callkey = callkey;
		this.waitTime = waitTime;
		this.dataServerPort = dataServerPort;
		this.dataServerHosts = dataServerHosts;
		this.dstStatus = dstStatus;
	}
	public String callkey;

	public int waitTime;

	public int dataServerPort;

	public ArrayList<IPInfo> dataServerHosts;

	public int dstStatus;
	public String getCallkey()
	{
		return callkey;
	}

	public void setCallkey(String callkey)
	{
		this.callkey = callkey;
	}
	public int getWaitTime()
	{
		return waitTime;
	}

	public void setWaitTime(int waitTime)
	{
		this.waitTime = waitTime;
	}
	public int getDataServerPort()
	{
		return dataServerPort;
	}

	public void setDataServerPort(int dataServerPort)
	{
		this.dataServerPort = dataServerPort;
	}
	public ArrayList<IPInfo> getDataServerHosts()
	{
		return dataServerHosts;
	}

	public void setDataServerHosts(ArrayList<IPInfo> dataServerHosts)
	{
		this.dataServerHosts = dataServerHosts;
	}
	public int getDstStatus()
	{
		return dstStatus;
	}

	public void setDstStatus(int dstStatus)
	{
		this.dstStatus = dstStatus;
	}

	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		RespCall t = (RespCall) o;
		return (
				com.qq.taf.jce.JceUtil.equals(this.callkey, t.callkey) && 
				com.qq.taf.jce.JceUtil.equals(this.waitTime, t.waitTime) && 
				com.qq.taf.jce.JceUtil.equals(this.dataServerPort, t.dataServerPort) && 
				com.qq.taf.jce.JceUtil.equals(this.dataServerHosts, t.dataServerHosts) && 
				com.qq.taf.jce.JceUtil.equals(this.dstStatus, t.dstStatus) );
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

	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			assert false;
		}
		return o;
    }

	/**
	 * The field order and tag numbers here define the wire layout, and readFrom must use the same
	 * tag for each field.
	 */
	public void writeTo(com.qq.taf.jce.JceOutputStream _os)
	{
			_os.write(callkey, 0);
			_os.write(waitTime, 1);
			_os.write(dataServerPort, 2);
			_os.write(dataServerHosts, 3);
			_os.write(dstStatus, 4);
	}

	public void readFrom(com.qq.taf.jce.JceInputStream _is)
	{
		// In each read the third argument marks the tag as required. For primitives, the first
		// argument is the current field value, which selects the type to read.
		setCallkey(_is.readString(0, true));
		setWaitTime(_is.read(waitTime, 1, true));
		setDataServerPort(_is.read(dataServerPort, 2, true));
		// The one IPInfo element only tells the reader what type the list holds; it is not part of
		// the decoded result.
		if (cache_dataServerHosts == null)
		{
			cache_dataServerHosts = new ArrayList<IPInfo>();
		IPInfo info = new IPInfo();
			cache_dataServerHosts.add(info);
	}
		setDataServerHosts((ArrayList<IPInfo>) _is.read(cache_dataServerHosts, 3, true));
		// Tag 4 is read as optional, so data lacking it still decodes, and the current dstStatus
		// is passed as the value to use in that case.
		setDstStatus(_is.read(dstStatus, 4, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
			_ds.display(callkey, "callkey");
			_ds.display(waitTime, "waitTime");
			_ds.display(dataServerPort, "dataServerPort");
			_ds.display(dataServerHosts, "dataServerHosts");
			_ds.display(dstStatus, "dstStatus");
	}

}
