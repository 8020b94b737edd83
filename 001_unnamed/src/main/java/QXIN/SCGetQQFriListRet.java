/*
 * Holds an int ret, two ints packNum and packSeq, and a list of QQProfile, and converts them to
 * and from the JCE tagged format under tags 0 to 3. The three ints are always written and required
 * on decode, while the list is written only when non-null and read as optional. readFrom walks the
 * tags in the same ascending order writeTo emits them, and builds a static sample list on first
 * use so the decoder knows the element type.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SCGetQQFriListRet extends JceStruct implements Cloneable
{

	public String className()
	{
		return "QXIN.SCGetQQFriListRet";
	}

	public String fullClassName()
	{
		return "QXIN.SCGetQQFriListRet";
	}

	/**
	 * The default state is zeros and a null list; since writeTo skips a null list, such an
	 * instance encodes only tags 0 to 2.
	 */
	public SCGetQQFriListRet()
	{
		ret = 0;
		packNum = 0;
		packSeq = 0;
		qqFriends = null;
		setRet(ret);
		setPackNum(packNum);
		setPackSeq(packSeq);
		setQqFriends(qqFriends);
	}

	public SCGetQQFriListRet(int ret, int packNum, int packSeq, ArrayList<QQProfile> qqFriends)
	{
		setRet(ret);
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
			SCGetQQFriListRet t = (SCGetQQFriListRet)o;
			return JceUtil.equals(ret, t.ret) && JceUtil.equals(packNum, t.packNum) && JceUtil.equals(packSeq, t.packSeq) && JceUtil.equals(qqFriends, t.qqFriends);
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
		_os.write(packNum, 1);
		_os.write(packSeq, 2);
		// The null check pairs with the optional read of tag 3 in readFrom, so a message with no
		// friends list still decodes.
		if(qqFriends != null)
			_os.write(qqFriends, 3);
	}

	/**
	 * Shared by all instances and created lazily; it only supplies the element type.
	 */
	static ArrayList<QQProfile> cachedQqFriends;

	public void readFrom(JceInputStream _is)
	{
		setRet(_is.read(ret, 0, true));
		setPackNum(_is.read(packNum, 1, true));
		setPackSeq(_is.read(packSeq, 2, true));
		// the sample element tells the decoder the list's element type
		if(cachedQqFriends == null)
		{
			cachedQqFriends = new ArrayList<QQProfile>();
			QQProfile newProfile = new QQProfile();
			cachedQqFriends.add(newProfile);
		}
		setQqFriends((ArrayList<QQProfile>)_is.read(cachedQqFriends, 3, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(ret, "ret");
		_ds.display(packNum, "packNum");
		_ds.display(packSeq, "packSeq");
		_ds.display(qqFriends, "qqFriends");
	}

	public int ret;
	public int packNum;
	public int packSeq;
	public ArrayList<QQProfile> qqFriends;
}
