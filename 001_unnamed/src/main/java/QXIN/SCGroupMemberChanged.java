/*
 * Describes a change to one group's membership as sent by the server: the group id at JCE tag 0,
 * and three UserInfo lists at tags 1, 2 and 3 for added, removed and modified members. writeTo
 * writes the four fields in tag order, and readFrom reads them back in the same order, all as
 * required. Each list has its own static prototype, built on first read and shared by all
 * instances, which gives the stream the element type to decode.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 群成员变更返回包
 */
public final class SCGroupMemberChanged extends JceStruct implements Cloneable
{

	/**
	 * Identifies the group whose members changed. equals compares it first, so replies for
	 * different groups never compare equal.
	 */
	public long groupId = 0L;

	/**
	 * Members added to the group. This list and the two below all hold UserInfo entries and are
	 * told apart only by their tag.
	 */
	public java.util.ArrayList<UserInfo> addMembers = null;

	public java.util.ArrayList<UserInfo> delMembers = null;

	public java.util.ArrayList<UserInfo> modMembers = null;

	public String className()
	{
		return "QXIN.SCGroupMemberChanged";
	}

	public String fullClassName()
	{
		return "QXIN.SCGroupMemberChanged";
	}

	public SCGroupMemberChanged()
	{
		this.setGroupId(groupId);
		this.setAddMembers(addMembers);
		this.setDelMembers(delMembers);
		this.setModMembers(modMembers);
	}

	public SCGroupMemberChanged(long groupId,
			java.util.ArrayList<UserInfo> addMembers,
			java.util.ArrayList<UserInfo> delMembers,
			java.util.ArrayList<UserInfo> modMembers)
	{
		this.setGroupId(groupId);
		this.setAddMembers(addMembers);
		this.setDelMembers(delMembers);
		this.setModMembers(modMembers);
	}

	public long getGroupId()
	{
		return this.groupId;
	}

	public void setGroupId(long groupId)
	{
		this.groupId = groupId;
	}

	public java.util.ArrayList<UserInfo> getAddMembers()
	{
		return this.addMembers;
	}

	public void setAddMembers(java.util.ArrayList<UserInfo> addMembers)
	{
		this.addMembers = addMembers;
	}

	public java.util.ArrayList<UserInfo> getDelMembers()
	{
		return this.delMembers;
	}

	public void setDelMembers(java.util.ArrayList<UserInfo> delMembers)
	{
		this.delMembers = delMembers;
	}

	public java.util.ArrayList<UserInfo> getModMembers()
	{
		return this.modMembers;
	}

	public void setModMembers(java.util.ArrayList<UserInfo> modMembers)
	{
		this.modMembers = modMembers;
	}

	public boolean equals(Object o)
	{
		if (o == null)
			return false;

		SCGroupMemberChanged t = (SCGroupMemberChanged) o;
		return (JceUtil.equals(this.groupId, t.groupId))
				&& (JceUtil.equals(this.addMembers, t.addMembers))
				&& (JceUtil.equals(this.delMembers, t.delMembers))
				&& (JceUtil.equals(this.modMembers, t.modMembers));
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
		_os.write(this.groupId, 0);
		_os.write(this.addMembers, 1);
		_os.write(this.delMembers, 2);
		_os.write(this.modMembers, 3);
	}

	/**
	 * There is one prototype per list even though all three share the element type. Each is filled
	 * lazily on the first readFrom with a single default UserInfo, used as a type template.
	 */
	static java.util.ArrayList<UserInfo> cache_addMembers = null;
	static java.util.ArrayList<UserInfo> cache_delMembers = null;
	static java.util.ArrayList<UserInfo> cache_modMembers = null;

	public void readFrom(JceInputStream _is)
	{
		// The current groupId only selects the long overload. Tag 0 is required, so a missing id
		// is a decode error.
		this.setGroupId(_is.read(this.groupId, 0, true));
		if (cache_addMembers == null)
		{
			cache_addMembers = new java.util.ArrayList<UserInfo>();
			UserInfo tmpUserInfo = new UserInfo();
			cache_addMembers.add(tmpUserInfo);
		}

		// All three lists are required, so the server must send every list, even an empty one, for
		// the message to decode.
		this.setAddMembers((java.util.ArrayList<UserInfo>) _is.read(
				cache_addMembers, 1, true));

		if (cache_delMembers == null)
		{
			cache_delMembers = new java.util.ArrayList<UserInfo>();
			UserInfo tmpUserInfo = new UserInfo();
			cache_delMembers.add(tmpUserInfo);
		}

		this.setDelMembers((java.util.ArrayList<UserInfo>) _is.read(
				cache_delMembers, 2, true));

		if (cache_modMembers == null)
		{
			cache_modMembers = new java.util.ArrayList<UserInfo>();
			UserInfo tmpUserInfo = new UserInfo();
			cache_modMembers.add(tmpUserInfo);
		}

		this.setModMembers((java.util.ArrayList<UserInfo>) _is.read(
				cache_modMembers, 3, true));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.groupId, "groupId");
		_ds.display(this.addMembers, "addMembers");
		_ds.display(this.delMembers, "delMembers");
		_ds.display(this.modMembers, "modMembers");
	}
}
