package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * Wire message holding one list of UserInfo under tag 0. Decoding requires that tag.
 */
public final class CSGetUserInfo extends JceStruct implements Cloneable {
	static ArrayList<UserInfo> cache_userInfos;
	public ArrayList<UserInfo> userInfos;

	public CSGetUserInfo()
	{
		userInfos=null;
		setUserInfos(userInfos);
	}
	public CSGetUserInfo(ArrayList<UserInfo> userInfos)
	{
		this.userInfos=null;
		setUserInfos(userInfos);
	}

	/**
	 * get userInfos
	 *
	 * @return ArrayList<UserInfo>
	 */
	public ArrayList<UserInfo> getUserInfos()
	{
		return userInfos;
	}

	/**
	 * set userInfos
	 *
	 * @param userInfos
	 *            new value
	 */
	public void setUserInfos(ArrayList<UserInfo> userInfos)
	{
		this.userInfos=userInfos;
	}

	/**
	 * equals.
	 *
	 * @param other
	 *            other
	 * @return equals
	 */
	public boolean equals(Object other)
	{
		if(other==null)
		{
			return false;
		}
		else
		{
			CSGetUserInfo t=(CSGetUserInfo)other;
			return (JceUtil.equals(userInfos,t.userInfos)
				);
		}
	}

	/**
	 * hashCode: no key fields are defined, always 0.
	 *
	 * @return hashCode
	 */
	public int hashCode()
	{
		// Constant 0 keeps hashCode consistent with equals. A stack trace is printed on every
		// call.
		try
		{
			throw new Exception("Need define key first!");
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * clone.
	 *
	 * @return Object
	 */
	public Object clone()
	{
		Object o=null;
		try
		{
			// The clone is shallow and shares the userInfos list with the original.
			o=super.clone();
		}
		catch(CloneNotSupportedException e)
		{
			assert false;
		}

		return o;
	}

	/**
	 * className: "QXIN.CSGetUserInfo";
	 *
	 * @return String
	 */
	public String className()
	{
		return "QXIN.CSGetUserInfo";
	}

	/**
	 * fullClassName: "QXIN.CSGetUserInfo";
	 *
	 * @return String
	 */
	public String fullClassName()
	{
		return "QXIN.CSGetUserInfo";
	}

	/**
	 * writeTo.
	 *
	 * @param _os
	 *            _os
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(userInfos,0);
	}
	/**
	 * readFrom.
	 *
	 * @param _is
	 *            _is
	 */
	public void readFrom(JceInputStream _is)
	{
		if(null==cache_userInfos)
		{
			// One placeholder UserInfo in the template list tells read the element type. The list
			// is static and created once.
			cache_userInfos=new ArrayList<UserInfo>();
			UserInfo tmp_userInfos_0=new UserInfo();
			cache_userInfos.add(tmp_userInfos_0);
		}
		// Required read: a stream without tag 0 fails instead of yielding a null list.
		this.setUserInfos((ArrayList<UserInfo>)(_is.read(cache_userInfos,0,true)));
	}
	/**
	 * display.
	 *
	 * @param _os
	 *            _os
	 *            @param _level
	 *            _level
	 */
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds=new JceDisplayer(_os, _level);
		_ds.display(userInfos,"userInfos");
	}

}
