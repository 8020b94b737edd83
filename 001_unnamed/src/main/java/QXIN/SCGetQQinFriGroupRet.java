/*
 * Holds four ints (ret, grpId, packNum, packSeq) and a list of QQProfile, and converts them to and
 * from the JCE tagged format under tags 0 to 4. writeTo always emits the ints and emits the list
 * only when it is non-null. readFrom requires tags 0 to 3 and reads tag 4 as optional, matching
 * that rule. A static sample list, built on the first readFrom and shared across instances, tells
 * the decoder the element type.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SCGetQQinFriGroupRet extends JceStruct implements Cloneable
{

	public String className()
	{
		return "QXIN.SCGetQQinFriGroupRet";
	}

	public String fullClassName()
	{
		return "QXIN.SCGetQQinFriGroupRet";
	}

	/**
	 * Starts with all four ints at zero and a null list, so encoding a fresh instance writes tags
	 * 0 to 3 only.
	 */
	public SCGetQQinFriGroupRet()
	{
		ret = 0;
		grpId = 0;
		packNum = 0;
		packSeq = 0;
		qqFriends = null;
		setRet(ret);
		setGrpId(grpId);
		setPackNum(packNum);
		setPackSeq(packSeq);
		setQqFriends(qqFriends);
	}

	public SCGetQQinFriGroupRet(int ret, int grpId, int packNum, int packSeq, ArrayList<QQProfile> qqFriends)
	{
		setRet(ret);
		setGrpId(grpId);
		setPackNum(packNum);
		setPackSeq(packSeq);
		setQqFriends(qqFriends);
	}

	public int getRet()
	{
		return ret;
	}

	public void setRet(int ret)
	{
		this.ret = ret;
	}

	public int getGrpId()
	{
		return grpId;
	}

	public void setGrpId(int grpId)
	{
		this.grpId = grpId;
	}

	public int getPackNum()
	{
		return packNum;
	}

	public void setPackNum(int packNum)
	{
		this.packNum = packNum;
	}

	public int getPackSeq()
	{
		return packSeq;
	}

	public void setPackSeq(int packSeq)
	{
		this.packSeq = packSeq;
	}

	public ArrayList<QQProfile> getQqFriends()
	{
		return qqFriends;
	}

	public void setQqFriends(ArrayList<QQProfile> qqFriends)
	{
		this.qqFriends = qqFriends;
	}

	public boolean equals(Object o)
	{
		if(o == null)
		{
			return false;
		} else
		{
			SCGetQQinFriGroupRet t = (SCGetQQinFriGroupRet)o;
			return JceUtil.equals(ret, t.ret) && JceUtil.equals(grpId, t.grpId) && JceUtil.equals(packNum, t.packNum) && JceUtil.equals(packSeq, t.packSeq) && JceUtil.equals(qqFriends, t.qqFriends);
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
		_os.write(grpId, 1);
		_os.write(packNum, 2);
		_os.write(packSeq, 3);
		// Tag 4 is skipped for a null list; readFrom accepts its absence because it passes false
		// for that tag.
		if(qqFriends != null)
			_os.write(qqFriends, 4);
	}

	/**
	 * Static type template, shared by all instances and created once on demand.
	 */
	static ArrayList<QQProfile> cachedQqFriends;

	public void readFrom(JceInputStream _is)
	{
		// Reads go in ascending tag order, the order writeTo writes them; each int call passes the
		// current field only to pick the int overload.
		setRet(_is.read(ret, 0, true));
		setGrpId(_is.read(grpId, 1, true));
		setPackNum(_is.read(packNum, 2, true));
		setPackSeq(_is.read(packSeq, 3, true));
		// the sample element tells the decoder the list's element type
		if(cachedQqFriends == null)
		{
			cachedQqFriends = new ArrayList<QQProfile>();
			QQProfile newProfile = new QQProfile();
			cachedQqFriends.add(newProfile);
		}
		setQqFriends((ArrayList<QQProfile>)_is.read(cachedQqFriends, 4, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(ret, "ret");
		_ds.display(grpId, "grpId");
		_ds.display(packNum, "packNum");
		_ds.display(packSeq, "packSeq");
		_ds.display(qqFriends, "qqFriends");
	}

	public int ret;
	public int grpId;
	public int packNum;
	public int packSeq;
	public ArrayList<QQProfile> qqFriends;
}
