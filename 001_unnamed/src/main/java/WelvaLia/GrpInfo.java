/*
 * Describes a group as a Jce struct with five fields tagged 0 to 4: grpId, name, flags, level and
 * members. writeTo emits them in tag order, readFrom reads each one as required through its
 * setter, and display prints each under its name. The members list is decoded with a shared
 * one-element template, the same scheme CSAddMembers uses.
 */
package WelvaLia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GrpInfo extends JceStruct implements Cloneable
{
	/**
	 * Template list shared by every GrpInfo; it is created on the first readFrom and reused
	 * afterwards, and its single GrpMember only fixes the element type to decode.
	 */
	static ArrayList<GrpMember> cache_members;

	public GrpInfo()
	{
		grpId = 0L;
		// name starts as an empty string rather than null, like the numeric fields, which start at
		// zero; only members begins as null.
		name = "";
		flags = 0L;
		level = 0;
		members = null;
	}

	public GrpInfo(long grpId, String name, long flags, int level, ArrayList<GrpMember> members)
	{
		this.grpId = 0L;
		this.name = "";
		this.flags = 0L;
		this.level = 0;
		this.members = null;
		this.grpId = grpId;
		this.name = name;
		this.flags = flags;
		this.level = level;
		this.members = members;
	}

	public String className()
	{
		return "WelvaLia.GrpInfo";
	}

	public String fullClassName()
	{
		return "WelvaLia.GrpInfo";
	}

	public long getGrpId()
	{
		return grpId;
	}

	public void setGrpId(long grpId)
	{
		this.grpId = grpId;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}
	
	public long getFlags()
	{
		return flags;
	}

	public void setFlags(long flags)
	{
		this.flags = flags;
	}

	public int getLevel()
	{
		return level;
	}

	public void setLevel(int level)
	{
		this.level = level;
	}

	public ArrayList<GrpMember> getMembers()
	{
		return members;
	}

	public void setMembers(ArrayList<GrpMember> members)
	{
		this.members = members;
	}

	public boolean equals(Object o)
	{
		if(o == null)
		{
			return false;
		} else
		{
			GrpInfo t = (GrpInfo)o;
			// All five fields, members included, must match for two groups to be equal.
			return JceUtil.equals(grpId, t.grpId) && JceUtil.equals(name, t.name) && JceUtil.equals(flags, t.flags)
					&& JceUtil.equals(level, t.level) && JceUtil.equals(members, t.members);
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
		catch(CloneNotSupportedException ex)
		{
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(grpId, 0);
		_os.write(name, 1);
		_os.write(flags, 2);
		_os.write(level, 3);
		_os.write(members, 4);
	}

	public void readFrom(JceInputStream _is)
	{
		setGrpId(_is.read(grpId, 0, true));
		// Strings are read with readString instead of the generic read, passing only the tag and
		// the required flag.
		setName(_is.readString(1, true));
		setFlags(_is.read(flags, 2, true));
		setLevel(_is.read(level, 3, true));
		if(cache_members == null)
		{
			cache_members = new ArrayList<GrpMember>();
			GrpMember tmp_member = new GrpMember();
			cache_members.add(tmp_member);
		}
		setMembers((ArrayList<GrpMember>)_is.read(cache_members, 4, true));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(grpId, "grpId");
		_ds.display(name, "name");
		_ds.display(flags, "flags");
		_ds.display(level, "level");
		_ds.display(members, "members");
	}

	public long grpId;
	public String name;
	public long flags;
	public int level;
	public ArrayList<GrpMember> members;
}
