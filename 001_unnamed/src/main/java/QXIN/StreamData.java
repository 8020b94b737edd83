/*
 * Wraps a StreamInfo header and a raw byte payload as a JCE struct. writeTo writes the header at
 * tag 0 and the bytes at tag 1, and readFrom requires both tags.
 */
package QXIN;

public final class StreamData extends com.qq.taf.jce.JceStruct implements Cloneable
{

	/**
	 * 信息
	 */
	public StreamInfo info = null;

	/**
	 * 数据
	 */
	public byte[] data = null;
	public StreamData()
	{
		setInfo(info);
		setData(data);
	}

	/**
	 * Keeps the given references, so this object shares the caller's byte array and StreamInfo.
	 */
	public StreamData(StreamInfo info, byte[] data)
	{
		setInfo(info);
		setData(data);
	}

	public String className()
	{
		return "QXIN.StreamData";
	}

	public String fullClassName()
	{
		return "QXIN.StreamData";
	}

	public StreamInfo getInfo()
	{
		return info;
	}

	public void setInfo(StreamInfo info)
	{
		this.info = info;
	}

	public byte[] getData()
	{
		return data;
	}

	public void setData(byte[] data)
	{
		this.data = data;
	}

	@Override
	public boolean equals(Object o)
	{
		if(o == null)
		{
			return false;
		}
		QXIN.StreamData t = (QXIN.StreamData) o;
		return (com.qq.taf.jce.JceUtil.equals(this.info, t.info) && com.qq.taf.jce.JceUtil.equals(this.data, t.data));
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
			// Shallow copy, so the clone shares the same info object and byte array as the
			// original.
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
		// Both tags are written without a condition and readFrom requires both, so a stream that
		// is missing either one fails to decode.
		_os.write(info, 0);
		_os.write(data, 1);
	}
	/**
	 * Templates shared by every instance and created on the first decode; they tell the stream to
	 * decode a StreamInfo at tag 0 and a byte array at tag 1.
	 */
	static StreamInfo cache_info;
	static byte[] cache_data;

	@Override
	public void readFrom(com.qq.taf.jce.JceInputStream _is)
	{
		if(cache_info == null)
		{
			cache_info = new StreamInfo();
		}
		this.setInfo((StreamInfo) _is.read(cache_info, 0, true));
		if(cache_data == null)
		{
			// One zero byte makes the template a non-empty array; it is passed to the stream only
			// to select the byte-array read.
			cache_data = new byte[1];
			cache_data[0] = 0;
		}
		this.setData(_is.read(cache_data, 1, true));
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
		_ds.display(info, "info");
		_ds.display(data, "data");
	}

}
