/*
 * Carries the caller's IdInfo, a list of friend IdInfo entries and a password string, encoded with
 * JCE tags 0, 1 and 2 in that order. writeTo and readFrom must use the same tags: myId and
 * friIdList are required on read, while password is optional. The static prototypes used by
 * readFrom are created lazily on the first decode and then shared by all instances.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CSGetFriendsPersonalInfo extends JceStruct
{
	public IdInfo myId = null;
	public ArrayList<IdInfo> friIdList = null;
	public String password = "";

	public String className()
	{
		return "QXIN.CSGetFriendsPersonalInfo";
	}

	public CSGetFriendsPersonalInfo()
	{
		setMyId(this.myId);
		setFriIdList(this.friIdList);
		setPassword(this.password);
	}

	public CSGetFriendsPersonalInfo(IdInfo myId, ArrayList<IdInfo> friIdList, String password)
	{
		setMyId(myId);
		setFriIdList(friIdList);
		setPassword(password);
	}

	public IdInfo getMyId()
	{
		return this.myId;
	}

	public void setMyId(IdInfo myId)
	{
		this.myId = myId;
	}

	public ArrayList<IdInfo> getFriIdList()
	{
		return this.friIdList;
	}

	public void setFriIdList(ArrayList<IdInfo> friIdList)
	{
		this.friIdList = friIdList;
	}

	public String getPassword()
	{
		return this.password;
	}

	public void setPassword(String password)
	{
		this.password = password;
	}

	public boolean equals(Object obj)
	{
		CSGetFriendsPersonalInfo other = (CSGetFriendsPersonalInfo)obj;
		return (JceUtil.equals(this.myId, other.myId)) && (JceUtil.equals(this.friIdList, other.friIdList)) && (JceUtil.equals(this.password, other.password));
	}

	public Object clone()
	{
		Object copy = null;
		try
		{
			copy = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			assert (false);
		}
		return copy;
	}

	public void writeTo(JceOutputStream out)
	{
		out.write(this.myId, 0);
		out.write(this.friIdList, 1);
		// A null password is left out of the output entirely, and readFrom reads tag 2 as
		// optional, so such a message still decodes.
		if (this.password != null)
		{
			out.write(this.password, 2);
		}
	}

	static IdInfo cache_myId;
	static ArrayList<IdInfo> cache_friIdList;

	public void readFrom(JceInputStream in)
	{
		if (cache_myId == null)
		{
			cache_myId = new IdInfo();
		}
		setMyId((IdInfo)in.read(cache_myId, 0, true));

		if (cache_friIdList == null)
		{
			// The sample IdInfo placed in the prototype list gives the reader the element type to
			// decode. It is not part of the result, which is the list that read returns.
			cache_friIdList = new ArrayList();
			IdInfo sample = new IdInfo();
			cache_friIdList.add(sample);
		}
		setFriIdList((ArrayList)in.read(cache_friIdList, 1, true));

		// Tag 2 is optional here, which matches writeTo skipping a null password; myId and
		// friIdList above are required and fail the decode if their tags are absent.
		setPassword(in.readString(2, false));
	}

	public void display(StringBuilder sb, int level)
	{
		JceDisplayer displayer = new JceDisplayer(sb, level);
		displayer.display(this.myId, "myId");
		displayer.display(this.friIdList, "friIdList");
		displayer.display(this.password, "password");
	}
}
