/*
 * Holds an int result code and a list of QQFriGroup and converts them to and from the JCE tagged
 * format, with ret under tag 0 and friGroups under tag 1. The list is optional in both directions:
 * writeTo skips it when null, and readFrom reads tag 1 without requiring it. ret is always written
 * and must be present.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SCGetQQFriGroupsRet extends JceStruct implements Cloneable
{

	public String className()
	{
		return "QXIN.SCGetQQFriGroupsRet";
	}

	public String fullClassName()
	{
		return "QXIN.SCGetQQFriGroupsRet";
	}

	public SCGetQQFriGroupsRet()
	{
		ret = 0;
		friGroups = null;
		setRet(ret);
		setFriGroups(friGroups);
	}

	public SCGetQQFriGroupsRet(int ret, ArrayList<QQFriGroup> friGroups)
	{
		setRet(ret);
		setFriGroups(friGroups);
	}

	public int getRet()
	{
		return ret;
	}

	public void setRet(int ret)
	{
		this.ret = ret;
	}

	public ArrayList<QQFriGroup> getFriGroups()
	{
		return friGroups;
	}

	public void setFriGroups(ArrayList<QQFriGroup> friGroups)
	{
		this.friGroups = friGroups;
	}

	public boolean equals(Object o)
	{
		if(o == null)
		{
			return false;
		} else
		{
			SCGetQQFriGroupsRet t = (SCGetQQFriGroupsRet)o;
			return JceUtil.equals(ret, t.ret) && JceUtil.equals(friGroups, t.friGroups);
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
		catch(CloneNotSupportedException e)
		{
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(ret, 0);
		// Leaving out a null list keeps tag 1 off the wire, which readFrom tolerates because it
		// reads that tag as optional.
		if(friGroups != null)
			_os.write(friGroups, 1);
	}

	/**
	 * Static element-type template, built once on the first readFrom and then reused by every
	 * instance.
	 */
	static ArrayList<QQFriGroup> cachedFriGroups;

	public void readFrom(JceInputStream _is)
	{
		setRet(_is.read(ret, 0, true));
		// the sample element tells the decoder the list's element type
		if(cachedFriGroups == null)
		{
			cachedFriGroups = new ArrayList<QQFriGroup>();
			QQFriGroup newGroup = new QQFriGroup();
			cachedFriGroups.add(newGroup);
		}
		// The false flag lets a message without tag 1 decode without error.
		setFriGroups((ArrayList<QQFriGroup>)_is.read(cachedFriGroups, 1, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(ret, "ret");
		_ds.display(friGroups, "friGroups");
	}

	public int ret;
	public ArrayList<QQFriGroup> friGroups;
}
