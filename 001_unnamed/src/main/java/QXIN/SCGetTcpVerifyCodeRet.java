/*
 * Holds the server's reply to a TCP verify-code request: an integer type plus two strings, a
 * verify code and an access number. writeTo serializes them under JCE tags 0, 1 and 2, and
 * readFrom restores them from the same tags. Both directions must keep the same tag numbers and
 * types, because peers match fields by tag rather than by their position in the class.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SCGetTcpVerifyCodeRet extends JceStruct implements Cloneable
{
	public int type = 0;

	/**
	 * 验证码
	 */
	public String verifyCode = "";

	/**
	 * 接入号码
	 */
	public String accessNo = "";

	public String className()
	{
		return "QXIN.SCGetTcpVerifyCodeRet";
	}

	public String fullClassName()
	{
		return "QXIN.SCGetTcpVerifyCodeRet";
	}

	public SCGetTcpVerifyCodeRet()
	{
		this.setType(type);
		this.setVerifyCode(verifyCode);
		this.setAccessNo(accessNo);
	}

	public SCGetTcpVerifyCodeRet(int type, String verifyCode, String accessNo)
	{
		this.setType(type);
		this.setVerifyCode(verifyCode);
		this.setAccessNo(accessNo);
	}

	public int getType()
	{
		return this.type;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public String getVerifyCode()
	{
		return this.verifyCode;
	}

	public void setVerifyCode(String verifyCode)
	{
		this.verifyCode = verifyCode;
	}

	public String getAccessNo()
	{
		return this.accessNo;
	}

	public void setAccessNo(String accessNo)
	{
		this.accessNo = accessNo;
	}

	public boolean equals(Object o)
	{
		if (o == null)
			return false;

		SCGetTcpVerifyCodeRet t = (SCGetTcpVerifyCodeRet) o;
		return (JceUtil.equals(this.type, t.type))
				&& (JceUtil.equals(this.verifyCode, t.verifyCode))
				&& (JceUtil.equals(this.accessNo, t.accessNo));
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

	/**
	 * All three fields are written with no null check, which matches readFrom marking all three
	 * tags as required.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.type, 0);
		_os.write(this.verifyCode, 1);
		_os.write(this.accessNo, 2);
	}

	static int cache_type = 0;

	/**
	 * Every tag is read as required, so a message that lacks tag 0, 1 or 2 is rejected by the
	 * stream rather than keeping the constructor defaults. The current type value passed to read
	 * only selects the int overload.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.setType(_is.read(this.type, 0, true));
		this.setVerifyCode(_is.readString(1, true));
		this.setAccessNo(_is.readString(2, true));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.type, "type");
		_ds.display(this.verifyCode, "verifyCode");
		_ds.display(this.accessNo, "accessNo");
	}
}
