/*
 * Pairs the caller's IdInfo with a password string for JCE transport. writeTo emits myId under tag
 * 0 and password under tag 1, and readFrom decodes the same tags, requiring tag 0 but not tag 1.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSGetMidInfo extends JceStruct
{
	public IdInfo myId = null;
	public String password = "";

	public String className()
	{
		return "QXIN.CSGetMidInfo";
	}

	public CSGetMidInfo()
	{
		setMyId(this.myId);
		setPassword(this.password);
	}

	public CSGetMidInfo(IdInfo myId, String password)
	{
		setMyId(myId);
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
		CSGetMidInfo other = (CSGetMidInfo)obj;
		return (JceUtil.equals(this.myId, other.myId)) && (JceUtil.equals(this.password, other.password));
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
		// Skipping a null password keeps tag 1 out of the stream, which readFrom allows because it
		// treats tag 1 as optional.
		if (this.password != null)
		{
			out.write(this.password, 1);
		}
	}

	static IdInfo cache_myId;

	public void readFrom(JceInputStream in)
	{
		if (cache_myId == null)
		{
			// Created once on the first decode and shared by every instance, cache_myId serves as
			// the struct prototype handed to read, while myId takes the returned object.
			cache_myId = new IdInfo();
		}
		setMyId((IdInfo)in.read(cache_myId, 0, true));

		setPassword(in.readString(1, false));
	}

	public void display(StringBuilder sb, int level)
	{
		JceDisplayer displayer = new JceDisplayer(sb, level);
		displayer.display(this.myId, "myId");
		displayer.display(this.password, "password");
	}
}
