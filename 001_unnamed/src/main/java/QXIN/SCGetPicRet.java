/*
 * Pairs a byte array of picture data with an int result code and converts them to and from the JCE
 * tagged format, with picData under tag 0 and retCode under tag 1. Decoding requires picData but
 * treats retCode as optional, and the default constructor starts retCode at RCGP_SUCCESS's value.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SCGetPicRet extends JceStruct implements Cloneable
{

	public String className()
	{
		return "QXIN.SCGetPicRet";
	}

	public String fullClassName()
	{
		return "QXIN.SCGetPicRet";
	}

	public SCGetPicRet()
	{
		picData = null;
		retCode = RetCode_GetPic.RCGP_SUCCESS.value();
		setPicData(picData);
		setRetCode(retCode);
	}

	public SCGetPicRet(byte picData[], int retCode)
	{
		setPicData(picData);
		setRetCode(retCode);
	}

	public byte[] getPicData()
	{
		return picData;
	}

	public void setPicData(byte picData[])
	{
		this.picData = picData;
	}

	public int getRetCode()
	{
		return retCode;
	}

	public void setRetCode(int retCode)
	{
		this.retCode = retCode;
	}

	public boolean equals(Object o)
	{
		if(o == null)
		{
			return false;
		} else
		{
			SCGetPicRet t = (SCGetPicRet)o;
			return JceUtil.equals(picData, t.picData) && JceUtil.equals(retCode, t.retCode);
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
		_os.write(picData, 0);
		_os.write(retCode, 1);
	}

	/**
	 * Static sample shared by all instances and built on the first readFrom; only its byte-array
	 * type is used.
	 */
	static byte cachedPicData[];

	public void readFrom(JceInputStream _is)
	{
		// the sample array tells the decoder the expected type
		if(cachedPicData == null)
		{
			cachedPicData = new byte[1];
			byte defaultByte = 0;
			cachedPicData[0] = defaultByte;
		}
		setPicData((byte[])_is.read(cachedPicData, 0, true));
		// Tag 1 is optional here, and the field's current value is handed to the decoder as the
		// fallback, so an instance made with the default constructor keeps the success code when
		// the tag is absent.
		setRetCode(_is.read(retCode, 1, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(picData, "picData");
		_ds.display(retCode, "retCode");
	}

	public byte picData[];
	public int retCode;
}
