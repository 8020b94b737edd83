/*
 * Carries a server reply that holds a list of UserInfo records, which writeTo serializes as JCE
 * tag 0 and readFrom reads back. readFrom relies on a shared static prototype list whose single
 * element tells the stream which element type to decode.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 服务器返回给客户端的返回包
 */
public final class SCGetUserInfoRet extends JceStruct implements Cloneable
{
	/**
	 * 向服务器取得的个人信息
	 */
	public java.util.ArrayList<UserInfo> changedUsers = null;

	public String className()
	{
		return "QXIN.SCGetUserInfoRet";
	}

	public String fullClassName()
	{
		return "QXIN.SCGetUserInfoRet";
	}

	public SCGetUserInfoRet()
	{
		this.setChangedUsers(changedUsers);
	}

	public SCGetUserInfoRet(java.util.ArrayList<UserInfo> changedUsers)
	{
		this.setChangedUsers(changedUsers);
	}

	public java.util.ArrayList<UserInfo> getChangedUsers()
	{
		return this.changedUsers;
	}

	public void setChangedUsers(java.util.ArrayList<UserInfo> changedUsers)
	{
		this.changedUsers = changedUsers;
	}

	public boolean equals(Object o)
	{
		if (o == null)
			return false;

		SCGetUserInfoRet t = (SCGetUserInfoRet) o;
		return (JceUtil.equals(this.changedUsers, t.changedUsers));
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
		_os.write(this.changedUsers, 0);
	}

	/**
	 * Prototype built lazily on the first readFrom and shared by all instances of this class. Its
	 * one empty UserInfo serves only as a type template for decoding the list.
	 */
	static java.util.ArrayList<UserInfo> cache_changedUsers = null;

	public void readFrom(JceInputStream _is)
	{
		if (cache_changedUsers == null)
		{
			cache_changedUsers = new java.util.ArrayList<UserInfo>();
			UserInfo tmpUserInfo = new UserInfo();
			cache_changedUsers.add(tmpUserInfo);
		}

		// Tag 0 is required, so a reply without the list fails to decode rather than leaving
		// changedUsers null.
		this.setChangedUsers((java.util.ArrayList<UserInfo>) _is.read(
				cache_changedUsers, 0, true));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.changedUsers, "changedUsers");
	}
}
