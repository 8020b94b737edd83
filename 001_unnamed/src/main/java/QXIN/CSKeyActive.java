package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Key激活
 * 
 */
public final class CSKeyActive extends JceStruct implements Cloneable {
	/**
	 * activeKey defaults to the empty string. The field itself is declared at the end of the
	 * class.
	 */
	public CSKeyActive()
	{
		activeKey="";
		setActiveKey(activeKey);
	}
	public CSKeyActive(String activeKey)
	{
		this.activeKey="";
		setActiveKey(activeKey);
	}

	/**
	 * get activeKey
	 *
	 * @return String
	 */
	public String getActiveKey()
	{
		return activeKey;
	}

	/**
	 * set activeKey
	 *
	 * @param activeKey
	 *            new value
	 */
	public void setActiveKey(String activeKey)
	{
		this.activeKey=activeKey;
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
			CSKeyActive t=(CSKeyActive)other;
			return (JceUtil.equals(activeKey,t.activeKey)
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
		// The constant 0 stays consistent with equals. Each call prints a stack trace before
		// returning.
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
			// The clone shares the activeKey reference with the original.
			o=super.clone();
		}
		catch(CloneNotSupportedException e)
		{
			assert false;
		}

		return o;
	}

	/**
	 * className: "QXIN.CSKeyActive";
	 *
	 * @return String
	 */
	public String className()
	{
		return "QXIN.CSKeyActive";
	}

	/**
	 * fullClassName: "QXIN.CSKeyActive";
	 *
	 * @return String
	 */
	public String fullClassName()
	{
		return "QXIN.CSKeyActive";
	}

	/**
	 * writeTo.
	 *
	 * @param _os
	 *            _os
	 */
	public void writeTo(JceOutputStream _os)
	{
		// A null key is omitted from the stream. This matches the optional read of tag 0 in
		// readFrom.
		if(null!=this.activeKey)
		{
			_os.write(this.activeKey,0);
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
		// Optional read: a stream without tag 0 still decodes without error.
		this.setActiveKey((String)(_is.readString(0,false)));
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
		_ds.display(activeKey,"activeKey");
	}

	public String activeKey;
}
