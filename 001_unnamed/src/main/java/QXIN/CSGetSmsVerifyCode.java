package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 请求获取验证码
 */
public final class CSGetSmsVerifyCode extends JceStruct implements Cloneable
{
	static int cache_type;
	public int type;
	public String mobileNo;

	/**
	 * Defaults are type 0 and an empty mobileNo. readFrom requires both tags, so a successful
	 * decode replaces both.
	 */
	public CSGetSmsVerifyCode()
	{
		this.type=0;
		this.mobileNo="";// 手机号

		setType(this.type);
		setMobileNo(this.mobileNo);
	}

	public CSGetSmsVerifyCode(int type,String mobileNo)
	{
		this.type=0;
		this.mobileNo="";

		setType(type);
		setMobileNo(mobileNo);
	}

	/**
	 * get type
	 *
	 * @return int
	 */
	public int getType()
	{
		return type;
	}

	/**
	 * set type
	 *
	 * @param type
	 *            new value
	 */
	public void setType(int type)
	{
		this.type=type;
	}

	/**
	 * get mobileNo 手机号
	 *
	 * @return String
	 */
	public String getMobileNo()
	{
		return mobileNo;
	}

	/**
	 * set mobileNo 手机号
	 *
	 * @param mobileNo
	 *            new value
	 */
	public void setMobileNo(String mobileNo)
	{
		this.mobileNo=mobileNo;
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
			CSGetSmsVerifyCode t=(CSGetSmsVerifyCode)other;
			return (JceUtil.equals(type,t.type)
				&& JceUtil.equals(mobileNo,t.mobileNo)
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
		// Returns the constant 0, which matches equals for equal instances. Each call prints a
		// stack trace first.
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
			o=super.clone();
		}
		catch(CloneNotSupportedException e)
		{
			assert false;
		}

		return o;
	}

	/**
	 * className: "QXIN.CSGetSmsVerifyCode";
	 *
	 * @return String
	 */
	public String className()
	{
		return "QXIN.CSGetSmsVerifyCode";
	}

	/**
	 * fullClassName: "QXIN.CSGetSmsVerifyCode";
	 *
	 * @return String
	 */
	public String fullClassName()
	{
		return "QXIN.CSGetSmsVerifyCode";
	}

	/**
	 * writeTo.
	 *
	 * @param _os
	 *            _os
	 */
	public void writeTo(JceOutputStream _os)
	{
		// Tags 0 and 1 must match the tags readFrom reads. Changing them on one side only breaks
		// decoding on the other.
		_os.write(this.type,0);
		_os.write(this.mobileNo,1);
	}
	/**
	 * readFrom.
	 *
	 * @param _is
	 *            _is
	 */
	public void readFrom(JceInputStream _is)
	{
		this.setType((int)(_is.read(this.type,0,true)));
		// Required read: decoding fails when tag 1 is absent.
		this.setMobileNo((String)(_is.readString(1,true)));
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
		_ds.display(type,"type");
		_ds.display(mobileNo,"mobileNo");
	}

}
