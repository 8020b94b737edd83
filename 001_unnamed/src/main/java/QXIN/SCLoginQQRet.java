/*
 * Holds a login reply with a return code at required JCE tag 0 and four optional fields: the A8key
 * string at tag 1, createTime at tag 2, A8keyBin bytes at tag 3 and sid bytes at tag 4. writeTo
 * skips each null reference field, and readFrom reads tags 1 to 4 as optional, so a reply carrying
 * only the return code still decodes. Two static one-byte prototypes, made on first read and
 * shared by all instances, pick the byte-array overload for tags 3 and 4.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * QQ登录返回包
 */
public final class SCLoginQQRet extends JceStruct implements Cloneable
{
	/**
	 * 返回码
	 */
	public int ret = 0;

	/**
	 * 登录验证包
	 */
	public String A8key = "";

	public int createTime = 0;

	/**
	 * 登录验证包
	 */
	public byte[] A8keyBin = null;

	public byte[] sid = null;

	public String className()
	{
		return "QXIN.SCLoginQQRet";
	}

	public String fullClassName()
	{
		return "QXIN.SCLoginQQRet";
	}

	public SCLoginQQRet()
	{
		this.setRet(ret);
		this.setA8key(A8key);
		this.setCreateTime(createTime);
		this.setA8keyBin(A8keyBin);
		this.setSid(sid);
	}

	public SCLoginQQRet(int ret, String A8key, int createTime, byte[] A8keyBin,
			byte[] sid)
	{
		this.setRet(ret);
		this.setA8key(A8key);
		this.setCreateTime(createTime);
		this.setA8keyBin(A8keyBin);
		this.setSid(sid);
	}

	public int getRet()
	{
		return this.ret;
	}

	public void setRet(int ret)
	{
		this.ret = ret;
	}

	public String getA8key()
	{
		return this.A8key;
	}

	public void setA8key(String A8key)
	{
		this.A8key = A8key;
	}

	public int getCreateTime()
	{
		return this.createTime;
	}

	public void setCreateTime(int createTime)
	{
		this.createTime = createTime;
	}

	public byte[] getA8keyBin()
	{
		return this.A8keyBin;
	}

	public void setA8keyBin(byte[] A8keyBin)
	{
		this.A8keyBin = A8keyBin;
	}

	public byte[] getSid()
	{
		return this.sid;
	}

	public void setSid(byte[] sid)
	{
		this.sid = sid;
	}

	public boolean equals(Object o)
	{
		if (o == null)
			return false;

		SCLoginQQRet t = (SCLoginQQRet) o;
		return (JceUtil.equals(this.ret, t.ret))
				&& (JceUtil.equals(this.A8key, t.A8key))
				&& (JceUtil.equals(this.createTime, t.createTime))
				&& (JceUtil.equals(this.A8keyBin, t.A8keyBin))
				&& (JceUtil.equals(this.sid, t.sid));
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
			assert false; // impossible
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.ret, 0);
		if (null != this.A8key)
		{
			_os.write(this.A8key, 1);
		}

		// createTime is a primitive, so it is always written, even though readFrom treats tag 2 as
		// optional.
		_os.write(this.createTime, 2);
		if (null != this.A8keyBin)
		{
			_os.write(this.A8keyBin, 3);
		}

		if (null != this.sid)
		{
			_os.write(this.sid, 4);
		}

	}

	/**
	 * Type templates for the byte-array reads of tags 3 and 4; their one-byte content carries no
	 * data.
	 */
	static byte[] cache_A8keyBin = null;
	static byte[] cache_sid = null;

	public void readFrom(JceInputStream _is)
	{
		// Only the return code is required; a reply without tag 0 fails to decode.
		this.setRet(_is.read(this.ret, 0, true));
		this.setA8key(_is.readString(1, false));
		// If tag 2 is absent, the stream returns the value passed in, so createTime keeps its
		// current value, which is 0 on a fresh instance.
		this.setCreateTime(_is.read(this.createTime, 2, false));
		if (null == cache_A8keyBin)
		{
			cache_A8keyBin = new byte[1];
			cache_A8keyBin[0] = 0;
		}

		this.setA8keyBin(_is.read(cache_A8keyBin, 3, false));
		if (null == cache_sid)
		{
			cache_sid = new byte[1];
			cache_sid[0] = 0;
		}

		this.setSid(_is.read(cache_sid, 4, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.ret, "ret");
		_ds.display(this.A8key, "A8key");
		_ds.display(this.createTime, "createTime");
		_ds.display(this.A8keyBin, "A8keyBin");
		_ds.display(this.sid, "sid");
	}
}
