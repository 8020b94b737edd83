package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 高级Hello 消息
 */
public final class CSHelloV2 extends JceStruct implements Cloneable
{
	static byte[] cache_echoBack;
	public byte[] echoBack;

	public CSHelloV2()
	{
		// echoBack may stay null. writeTo and readFrom both treat tag 0 as optional.
		this.echoBack=null;// 可以为空

		setEchoBack(this.echoBack);
	}

	public CSHelloV2(byte[] echoBack)
	{
		this.echoBack=null;

		setEchoBack(echoBack);
	}

	/**
	 * get echoBack 可以为空
	 *
	 * @return byte[]
	 */
	public byte[] getEchoBack()
	{
		return echoBack;
	}

	/**
	 * set echoBack 可以为空
	 *
	 * @param echoBack
	 *            new value
	 */
	public void setEchoBack(byte[] echoBack)
	{
		this.echoBack=echoBack;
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
			CSHelloV2 t=(CSHelloV2)other;
			return (JceUtil.equals(echoBack,t.echoBack)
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
		// Returns the constant 0, consistent with equals. A stack trace is printed on every call.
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
			// Shallow copy: the echoBack array is shared with the clone.
			o=super.clone();
		}
		catch(CloneNotSupportedException e)
		{
			assert false;
		}

		return o;
	}

	/**
	 * className: "QXIN.CSHelloV2";
	 *
	 * @return String
	 */
	public String className()
	{
		return "QXIN.CSHelloV2";
	}

	/**
	 * fullClassName: "QXIN.CSHelloV2";
	 *
	 * @return String
	 */
	public String fullClassName()
	{
		return "QXIN.CSHelloV2";
	}

	/**
	 * writeTo.
	 *
	 * @param _os
	 *            _os
	 */
	public void writeTo(JceOutputStream _os)
	{
		// A null echoBack writes nothing. readFrom accepts the missing tag because its read is
		// optional.
		if(null!=this.echoBack)
		{
			_os.write(this.echoBack,0);
		}
	}
	/**
	 * readFrom.
	 *
	 * @param _is
	 *            _is
	 */
	public void readFrom(JceInputStream _is)
	{
		if(null==cache_echoBack)
		{
			// The one-byte placeholder array only tells read the field type. It is built once and
			// shared.
			cache_echoBack=new byte[1];
			cache_echoBack[0]=(byte)0;
		}
		this.setEchoBack((byte[])(_is.read(cache_echoBack,0,false)));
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
		_ds.display(echoBack,"echoBack");
	}

}
