/*
 * Holds a versioned packet with a timestamp, a user identity, a sequence number, a command code, a
 * raw byte body and an app id, and moves it through the JCE tagged binary format. writeTo writes
 * the seven fields under tags 0 to 6 in declaration order, and readFrom reads them back under the
 * same tags, with tags 0 to 5 required and tag 6 optional. The static cache fields are shared
 * templates that tell the reader the struct and byte-array types for tags 2 and 5.
 */
package QuavaNix;

import QXIN.IdInfo;

public final class VoipPacket extends com.qq.taf.jce.JceStruct implements java.lang.Cloneable
{
	public String className()
	{
		return "QuavaNix.VoipPacket";
	}

	public String fullClassName()
	{
		return "QuavaNix.VoipPacket";
	}

	/**
	 * A one-element array used only to mark tag 5 as a byte array during decoding. It is set on
	 * the first readFrom.
	 */
	static byte cache_body[];

	static int cache_cmd;

	static IdInfo cache_userID;

	public VoipPacket()
	{
		this.ver = 0;
		this.currTime = 0;
		this.userID = null;
		this.seqNo = 0;
		this.cmd = 0;
		this.body = null;
		this.appId = 0;
	}

	/**
	 * The IdInfo and byte array passed in are stored by reference, so later changes the caller
	 * makes to them show through this packet.
	 */
	public VoipPacket(short ver, long currTime, IdInfo userID, int seqNo, int cmd, byte[] body, int appId)
	{
		this.ver = ver;
		this.currTime = currTime;
		this.userID = userID;
		this.seqNo = seqNo;
		this.cmd = cmd;
		this.body = body;
		this.appId = appId;
	}
	public short ver;

	public long currTime;

	public IdInfo userID;

	public int seqNo;

	public int cmd;

	public byte[] body;

	public int appId;
	public short getVer()
	{
		return ver;
	}

	public void setVer(short ver)
	{
		this.ver = ver;
	}
	public long getCurrTime()
	{
		return currTime;
	}

	public void setCurrTime(long currTime)
	{
		this.currTime = currTime;
	}
	public IdInfo getUserID()
	{
		return userID;
	}

	public void setUserID(IdInfo userID)
	{
		this.userID = userID;
	}
	public int getSeqNo()
	{
		return seqNo;
	}

	public void setSeqNo(int seqNo)
	{
		this.seqNo = seqNo;
	}
	public int getCmd()
	{
		return cmd;
	}

	public void setCmd(int cmd)
	{
		this.cmd = cmd;
	}
	public byte[] getBody()
	{
		return body;
	}

	public void setBody(byte[] body)
	{
		this.body = body;
	}
	public int getAppId()
	{
		return appId;
	}

	public void setAppId(int appId)
	{
		this.appId = appId;
	}

	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		VoipPacket t = (VoipPacket) o;
		return (
				com.qq.taf.jce.JceUtil.equals(this.ver, t.ver) && 
				com.qq.taf.jce.JceUtil.equals(this.currTime, t.currTime) && 
				com.qq.taf.jce.JceUtil.equals(this.userID, t.userID) && 
				com.qq.taf.jce.JceUtil.equals(this.seqNo, t.seqNo) && 
				com.qq.taf.jce.JceUtil.equals(this.cmd, t.cmd) && 
				com.qq.taf.jce.JceUtil.equals(this.body, t.body) && 
				com.qq.taf.jce.JceUtil.equals(this.appId, t.appId) );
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

	public void writeTo(com.qq.taf.jce.JceOutputStream _os)
	{
			// ver is a short and currTime a long, so each picks the matching write overload, and
			// changing a field's Java type changes how it is encoded.
			_os.write(ver, 0);
			_os.write(currTime, 1);
			_os.write(userID, 2);
			_os.write(seqNo, 3);
			_os.write(cmd, 4);
			_os.write(body, 5);
			_os.write(appId, 6);
	}

	public void readFrom(com.qq.taf.jce.JceInputStream _is)
	{
		setVer(_is.read(ver, 0, true));
		setCurrTime(_is.read(currTime, 1, true));
		if (cache_userID == null)
		{
			cache_userID = new IdInfo();
	}
		setUserID((IdInfo) _is.read(cache_userID, 2, true));
		setSeqNo(_is.read(seqNo, 3, true));
		setCmd(_is.read(cmd, 4, true));
		if (cache_body == null)
		{
			// The template's single zero byte carries no data; the decoded body is the array the
			// reader returns.
			cache_body = new byte[] {0};
	}
		setBody((byte[]) _is.read(cache_body, 5, true));
		// Tag 6 is optional, so packets without an app id decode with the value passed in, which
		// is 0 for a default-constructed packet.
		setAppId(_is.read(appId, 6, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
			_ds.display(ver, "ver");
			_ds.display(currTime, "currTime");
			_ds.display(userID, "userID");
			_ds.display(seqNo, "seqNo");
			_ds.display(cmd, "cmd");
			_ds.display(body, "body");
			_ds.display(appId, "appId");
	}

}
