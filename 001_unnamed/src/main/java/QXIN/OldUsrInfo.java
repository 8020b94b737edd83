/*
 * Holds a one-byte type and a raw byte payload and converts them to and from the tagged JCE stream
 * format, with the type under tag 0 and the content under tag 1. writeTo and readFrom must use the
 * same tags for a round trip to succeed, and display prints both fields by name.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 旧的用户信息
 */
public final class OldUsrInfo extends JceStruct
{
	public String className()
	{
		return "QXIN.OldUsrInfo";
	}
	public byte Type = (byte)0;
	public byte[] Content = null;
	public OldUsrInfo()
	{
		setType(this.Type);
		setContent(this.Content);
	}
	public OldUsrInfo(byte Type,byte[] Content)
	{
		setType(Type);
		setContent(Content);
	}
	public byte getType()
	{
		return this.Type;
	}
	public void setType(byte Type)
	{
		this.Type = Type;
	}
	public byte[] getContent()
	{
		return this.Content;
	}
	public void setContent(byte[] Content)
	{
		this.Content = Content;
	}
	
	public boolean equals(Object o)
	{
		OldUsrInfo t = (OldUsrInfo) o;
		return (JceUtil.equals(this.Type, t.Type))
				&& (JceUtil.equals(this.Content, t.Content));
	}
	
	public Object clone() {
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			assert false;
		}
		return o;
	}
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.Type, 0);
		_os.write(this.Content, 1);
	}
	/**
	 * This field is created on the first readFrom and then shared by every instance. It is only
	 * the one-element array handed to the stream read for tag 1.
	 */
	static byte[] cache_Content;
	public void readFrom(JceInputStream _is)
	{
		this.setType(_is.read(Type, 0, true));
		if (cache_Content == null)
		{
			cache_Content = new byte[1];
			byte _tmp_0;
			_tmp_0 = (byte) 0;
			cache_Content[0] = _tmp_0;
		}
		this.setContent(_is.read(cache_Content, 1, true));
	}
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.Type, "Type");
		_ds.display(this.Content, "Content");
	}
}
