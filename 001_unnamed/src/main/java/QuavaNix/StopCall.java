/*
 * Carries a call key, an identity struct and a one-byte reason. writeTo encodes them in the JCE
 * tagged format under tags 0, 1 and 2, and readFrom decodes them under the same tags. Tags 0 and 1
 * are required when reading and tag 2 is optional. The static cache_dstID is a shared template
 * that tells the reader which struct type tag 1 holds.
 */
package QuavaNix;

import QXIN.IdInfo;

public final class StopCall extends com.qq.taf.jce.JceStruct implements java.lang.Cloneable
{
	public String className()
	{
		return "QuavaNix.StopCall";
	}

	public String fullClassName()
	{
		return "QuavaNix.StopCall";
	}

	/**
	 * Built once on the first readFrom and reused by every instance afterwards.
	 */
	static IdInfo cache_dstID;

	public StopCall()
	{
		this.callkey = "";
		this.dstID = null;
		this.reason = 0;
	}

	public StopCall(String callkey, IdInfo dstID, byte reason)
	{
		this.callkey = callkey;
		this.dstID = dstID;
		this.reason = reason;
	}
	public String callkey;

	public IdInfo dstID;

	public byte reason;
	public String getCallkey()
	{
		return callkey;
	}

	public void setCallkey(String callkey)
	{
		this.callkey = callkey;
	}
	public IdInfo getDstID()
	{
		return dstID;
	}

	public void setDstID(IdInfo dstID)
	{
		this.dstID = dstID;
	}
	public byte getReason()
	{
		return reason;
	}

	public void setReason(byte reason)
	{
		this.reason = reason;
	}

	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		StopCall t = (StopCall) o;
		return (
				com.qq.taf.jce.JceUtil.equals(this.callkey, t.callkey) && 
				com.qq.taf.jce.JceUtil.equals(this.dstID, t.dstID) && 
				com.qq.taf.jce.JceUtil.equals(this.reason, t.reason) );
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
	 * Tag numbers must match those in readFrom, and the byte-typed reason picks the byte overload
	 * of write.
	 */
	public void writeTo(com.qq.taf.jce.JceOutputStream _os)
	{
			_os.write(callkey, 0);
			_os.write(dstID, 1);
			_os.write(reason, 2);
	}

	public void readFrom(com.qq.taf.jce.JceInputStream _is)
	{
		setCallkey(_is.readString(0, true));
		if (cache_dstID == null)
		{
			cache_dstID = new IdInfo();
	}
		setDstID((IdInfo) _is.read(cache_dstID, 1, true));
		// With the optional flag, a missing tag 2 leaves reason at the value passed in, which is 0
		// after the default constructor.
		setReason(_is.read(reason, 2, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
			_ds.display(callkey, "callkey");
			_ds.display(dstID, "dstID");
			_ds.display(reason, "reason");
	}

}
