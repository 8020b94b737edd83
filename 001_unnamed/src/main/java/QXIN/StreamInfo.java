/*
 * Describes one packet of a split data stream on JCE tags 0 to 6: a message type, this packet's
 * sequence number, the data length, the total packet count, flags, and an optional picture URL and
 * file key. Only type and packSeq are required when decoding. The later numeric fields fall back
 * to their current values when absent, and the two strings are written only when non-null.
 */
package QXIN;

public final class StreamInfo extends com.qq.taf.jce.JceStruct implements Cloneable
{

	/**
	 * 消息类型
	 */
	public int type = 0;

	/**
	 * 包序列号
	 */
	public short packSeq = 1;

	/**
	 * 数据长度
	 */
	public int length = 0;

	/**
	 * 包总个数
	 */
	public short packNum = 0;

	/**
	 * 标志
	 */
	public byte flags = 0;

	/**
	 * 图片url
	 */
	public String picUrl = "";

	/**
	 * 文件key
	 */
	public String fileKey = "";
	static int cache_type;
	/**
	 * Reapplies the defaults: packSeq starts at 1, every other number is zero and both strings are
	 * empty.
	 */
	public StreamInfo()
	{
		setType(type);
		setPackSeq(packSeq);
		setLength(length);
		setPackNum(packNum);
		setFlags(flags);
		setPicUrl(picUrl);
		setFileKey(fileKey);
	}

	/**
	 * Stores each argument as given; packSeq and packNum are 16-bit, so values above 32767 cannot
	 * be represented.
	 */
	public StreamInfo(int type, short packSeq, int length, short packNum, byte flags, String picUrl, String fileKey)
	{
		setType(type);
		setPackSeq(packSeq);
		setLength(length);
		setPackNum(packNum);
		setFlags(flags);
		setPicUrl(picUrl);
		setFileKey(fileKey);
	}

	public String className()
	{
		return "QXIN.StreamInfo";
	}

	public String fullClassName()
	{
		return "QXIN.StreamInfo";
	}

	public int getType()
	{
		return type;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public short getPackSeq()
	{
		return packSeq;
	}

	public void setPackSeq(short packSeq)
	{
		this.packSeq = packSeq;
	}

	public int getLength()
	{
		return length;
	}

	public void setLength(int length)
	{
		this.length = length;
	}

	public short getPackNum()
	{
		return packNum;
	}

	public void setPackNum(short packNum)
	{
		this.packNum = packNum;
	}

	public byte getFlags()
	{
		return flags;
	}

	public void setFlags(byte flags)
	{
		this.flags = flags;
	}

	public String getPicUrl()
	{
		return picUrl;
	}

	public void setPicUrl(String picUrl)
	{
		this.picUrl = picUrl;
	}

	public String getFileKey()
	{
		return fileKey;
	}

	public void setFileKey(String fileKey)
	{
		this.fileKey = fileKey;
	}

	@Override
	public boolean equals(Object o)
	{
		if(o == null)
		{
			return false;
		}
		QXIN.StreamInfo t = (QXIN.StreamInfo) o;
		// Equality needs all seven fields to match, including both strings.
		return (com.qq.taf.jce.JceUtil.equals(this.type, t.type) && com.qq.taf.jce.JceUtil.equals(this.packSeq, t.packSeq)
				&& com.qq.taf.jce.JceUtil.equals(this.length, t.length) && com.qq.taf.jce.JceUtil.equals(this.packNum, t.packNum)
				&& com.qq.taf.jce.JceUtil.equals(this.flags, t.flags) && com.qq.taf.jce.JceUtil.equals(this.picUrl, t.picUrl) && com.qq.taf.jce.JceUtil.equals(
				this.fileKey, t.fileKey));
	}

	@Override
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

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			// Shallow copy, so the clone shares the same String references.
			o = super.clone();
		}
		catch(CloneNotSupportedException ex)
		{
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(com.qq.taf.jce.JceOutputStream _os)
	{
		// The five numeric fields are written every time. picUrl and fileKey are left out when
		// null, and readFrom reads tags 5 and 6 as optional.
		_os.write(type, 0);
		_os.write(packSeq, 1);
		_os.write(length, 2);
		_os.write(packNum, 3);
		_os.write(flags, 4);
		if(null != this.picUrl)
		{
			_os.write(picUrl, 5);
		}
		if(null != this.fileKey)
		{
			_os.write(fileKey, 6);
		}
	}

	@Override
	public void readFrom(com.qq.taf.jce.JceInputStream _is)
	{
		// Tags 0 and 1 are required, so a stream missing the type or the sequence number fails to
		// decode.
		this.setType(_is.read(type, 0, true));
		this.setPackSeq(_is.read(packSeq, 1, true));
		// Each optional read takes the current field value as its default; for example, a fresh
		// instance that decodes a stream without tag 3 keeps packNum at 0.
		this.setLength(_is.read(length, 2, false));
		this.setPackNum(_is.read(packNum, 3, false));
		this.setFlags(_is.read(flags, 4, false));
		this.setPicUrl(_is.readString(5, false));
		this.setFileKey(_is.readString(6, false));
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		// Appends each field with its name, at the given indent level, to the builder as debug
		// text.
		com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
		_ds.display(type, "type");
		_ds.display(packSeq, "packSeq");
		_ds.display(length, "length");
		_ds.display(packNum, "packNum");
		_ds.display(flags, "flags");
		_ds.display(picUrl, "picUrl");
		_ds.display(fileKey, "fileKey");
	}

}
