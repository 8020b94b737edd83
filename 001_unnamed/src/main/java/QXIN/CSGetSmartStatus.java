package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * Wire message carrying one list of IdInfo under tag 0. readFrom treats that tag as required.
 */
public final class CSGetSmartStatus extends JceStruct implements Cloneable {
	static ArrayList<IdInfo> cache_userIds;
	public ArrayList<IdInfo> userIds;

	public CSGetSmartStatus()
	{
		userIds=null;
		setUserIds(userIds);
	}
	public CSGetSmartStatus(ArrayList<IdInfo> userIds)
	{
		this.userIds=null;
		setUserIds(userIds);
	}

	/**
	 * get userIds
	 *
	 * @return ArrayList<IdInfo>
	 */
	public ArrayList<IdInfo> getUserIds()
	{
		return userIds;
	}

	/**
	 * set userIds
	 *
	 * @param userIds
	 *            new value
	 */
	public void setUserIds(ArrayList<IdInfo> userIds)
	{
		this.userIds=userIds;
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
			CSGetSmartStatus t=(CSGetSmartStatus)other;
			return (JceUtil.equals(userIds,t.userIds)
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
		// The constant 0 stays consistent with equals, because equal instances always hash alike.
		// Every call also prints a stack trace.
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
			// Object.clone makes a shallow copy, so the clone shares the same userIds list as the
			// original.
			o=super.clone();
		}
		catch(CloneNotSupportedException e)
		{
			assert false;
		}

		return o;
	}

	/**
	 * className: "QXIN.CSGetSmartStatus";
	 *
	 * @return String
	 */
	public String className()
	{
		return "QXIN.CSGetSmartStatus";
	}

	/**
	 * fullClassName: "QXIN.CSGetSmartStatus";
	 *
	 * @return String
	 */
	public String fullClassName()
	{
		return "QXIN.CSGetSmartStatus";
	}

	/**
	 * writeTo.
	 *
	 * @param _os
	 *            _os
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(userIds,0);
	}
	/**
	 * readFrom.
	 *
	 * @param _is
	 *            _is
	 */
	public void readFrom(JceInputStream _is)
	{
		if(null==cache_userIds)
		{
			// The template list holds one placeholder IdInfo so read knows which element type to
			// decode. It is built on first use and shared by all instances.
			cache_userIds=new ArrayList<IdInfo>();
			IdInfo tmp_userIds_0=new IdInfo();
			cache_userIds.add(tmp_userIds_0);
		}
		// Required read: a stream without tag 0 fails to decode rather than leaving userIds null.
		this.setUserIds((ArrayList<IdInfo>)(_is.read(cache_userIds,0,true)));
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
		_ds.display(userIds,"userIds");
	}

}
