/*
 * Carries a user's display name, picture URL and IdInfo identifier as a JCE struct, and writeTo
 * and readFrom use tags 0 to 2 in the same way. Only the name is required on the wire. The URL and
 * identifier are written only when non-null and are read as optional.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SimpleUserInfoV2 extends JceStruct implements Cloneable
{

	/**
	 * 用户名
	 */
	public String userName = "";

	/**
	 * 用户头像的url值
	 */
	public String headPicUrl = "";

	/**
	 * 用户ID
	 */
	public IdInfo usrid = null;
	/**
	 * Passes each field's initial value back through its setter, which leaves an empty name, an
	 * empty URL and no identifier.
	 */
	public SimpleUserInfoV2()
	{
		setUserName(userName);
		setHeadPicUrl(headPicUrl);
		setUsrid(usrid);
	}

	public SimpleUserInfoV2(String userName, String headPicUrl, IdInfo usrid)
	{
		setUserName(userName);
		setHeadPicUrl(headPicUrl);
		setUsrid(usrid);
	}

	public String className()
	{
		return "QXIN.SimpleUserInfoV2";
	}

	public String fullClassName()
	{
		return "QXIN.SimpleUserInfoV2";
	}

	public String getUserName()
	{
		return userName;
	}

	public void setUserName(String userName)
	{
		this.userName = userName;
	}

	public String getHeadPicUrl()
	{
		return headPicUrl;
	}

	public void setHeadPicUrl(String headPicUrl)
	{
		this.headPicUrl = headPicUrl;
	}

	public IdInfo getUsrid()
	{
		return usrid;
	}

	public void setUsrid(IdInfo usrid)
	{
		this.usrid = usrid;
	}

	@Override
	public boolean equals(Object o)
	{
		if(o == null)
		{
			return false;
		}
		QXIN.SimpleUserInfoV2 t = (QXIN.SimpleUserInfoV2) o;
		// Equality compares name, URL and identifier, and JceUtil.equals handles the IdInfo
		// comparison.
		return (JceUtil.equals(this.userName, t.userName) && JceUtil.equals(this.headPicUrl, t.headPicUrl) && JceUtil.equals(this.usrid, t.usrid));
	}

	@Override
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

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			// The copy is shallow, so the clone and the original share one IdInfo object, and a
			// change to its fields through one shows in the other.
			o = super.clone();
		}
		catch(CloneNotSupportedException ex)
		{
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(userName, 0);
		// Null fields are omitted rather than written. readFrom treats tags 1 and 2 as optional,
		// so either one may be missing from the stream.
		if(null != this.headPicUrl)
		{
			_os.write(headPicUrl, 1);
		}
		if(null != this.usrid)
		{
			_os.write(usrid, 2);
		}
	}
	/**
	 * Shared by all instances and created on the first readFrom; it is passed to the stream to say
	 * which struct type to decode at tag 2.
	 */
	static IdInfo cache_usrid;

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Tag 0 is required, so decoding fails when the name is absent.
		this.setUserName(_is.readString(0, true));
		this.setHeadPicUrl(_is.readString(1, false));
		// Because it is created lazily, only the first decode allocates the IdInfo template, and
		// later decodes reuse it.
		if(cache_usrid == null)
		{
			cache_usrid = new IdInfo();
		}
		this.setUsrid((IdInfo) _is.read(cache_usrid, 2, false));
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(userName, "userName");
		_ds.display(headPicUrl, "headPicUrl");
		_ds.display(usrid, "usrid");
	}

}
