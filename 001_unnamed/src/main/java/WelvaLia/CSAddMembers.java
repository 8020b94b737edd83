/*
 * Carries a group id and a list of group members as a Jce struct, written and read by tag, with
 * grpId at tag 0 and members at tag 1. writeTo and readFrom must keep the same tags in the same
 * order, or encoded data will not round-trip. readFrom sets both fields through their setters, and
 * each read is marked required.
 */
package WelvaLia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CSAddMembers extends JceStruct implements Cloneable
{
	/**
	 * Shared template for decoding the members list; it is built on the first readFrom and reused
	 * by every later read across all instances.
	 */
	static ArrayList<GrpMember> cache_members;

	public CSAddMembers()
	{
		grpId = 0L;
		members = null;
	}

	public CSAddMembers(long grpId, ArrayList<GrpMember> members)
	{
		this.grpId = 0L;
		this.members = null;
		this.grpId = grpId;
		this.members = members;
	}

	public String className()
	{
		return "WelvaLia.CSAddMembers";
	}

	public String fullClassName()
	{
		return "WelvaLia.CSAddMembers";
	}

	public long getGrpId()
	{
		return grpId;
	}

	public void setGrpId(long grpId)
	{
		this.grpId = grpId;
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
			CSAddMembers t = (CSAddMembers)o;
			// Compares field by field through JceUtil.equals, so list equality depends on how the
			// GrpMember elements compare.
			return JceUtil.equals(grpId, t.grpId) && JceUtil.equals(members, t.members);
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
		_os.write(members, 1);
	}

	public void readFrom(JceInputStream _is)
	{
		setGrpId(_is.read(grpId, 0, true));
		// The one-element list tells the Jce reader which element type to decode; its GrpMember is
		// a template, not data.
		if(cache_members == null)
		{
			cache_members = new ArrayList<GrpMember>();
			GrpMember tmp_member = new GrpMember();
			cache_members.add(tmp_member);
		}
		setMembers((ArrayList<GrpMember>)_is.read(cache_members, 1, true));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(grpId, "grpId");
		_ds.display(members, "members");
	}

	public long grpId;
	public ArrayList<GrpMember> members;
}
