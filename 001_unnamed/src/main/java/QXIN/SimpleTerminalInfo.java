/*
 * Holds a device description (identifier, model, maker, system, screen width and height, extra
 * text) as a JCE struct that writeTo serializes, readFrom rebuilds and display prints. Each field
 * has a fixed tag from 0 to 6. writeTo and readFrom must use the same tag for each field, or data
 * written by one is misread by the other. Tags 0 to 2 are required when reading and the rest are
 * optional.
 */
package QXIN;

/**
 * 终端信息，包括设备，系统，分辨率等一些扩展信息
 */
public final class SimpleTerminalInfo extends com.qq.taf.jce.JceStruct implements Cloneable
{

	/**
	 * 设备识别码
	 */
	public String imei = "";

	/**
	 * 机型
	 */
	public String models = "";

	/**
	 * 生产厂商
	 */
	public String manufactor = "";

	/**
	 * 系统
	 */
	public String system = "";

	/**
	 * Screen width as a 16-bit value written at tag 4, so a width above 32767 cannot be stored.
	 */
	public short width = 0;

	public short height = 0;

	/**
	 * 扩展信息
	 */
	public String extraInfo = "";
	/**
	 * Passes each field's initial value back through its setter, so a new instance keeps the
	 * defaults: empty strings and zero sizes.
	 */
	public SimpleTerminalInfo()
	{
		setImei(imei);
		setModels(models);
		setManufactor(manufactor);
		setSystem(system);
		setWidth(width);
		setHeight(height);
		setExtraInfo(extraInfo);
	}

	/**
	 * Stores every argument as given through its setter.
	 */
	public SimpleTerminalInfo(String imei, String models, String manufactor, String system, short width, short height, String extraInfo)
	{
		setImei(imei);
		setModels(models);
		setManufactor(manufactor);
		setSystem(system);
		setWidth(width);
		setHeight(height);
		setExtraInfo(extraInfo);
	}

	public String className()
	{
		return "QXIN.SimpleTerminalInfo";
	}

	public String fullClassName()
	{
		return "QXIN.SimpleTerminalInfo";
	}

	public String getImei()
	{
		return imei;
	}

	public void setImei(String imei)
	{
		this.imei = imei;
	}

	public String getModels()
	{
		return models;
	}

	public void setModels(String models)
	{
		this.models = models;
	}

	public String getManufactor()
	{
		return manufactor;
	}

	public void setManufactor(String manufactor)
	{
		this.manufactor = manufactor;
	}

	public String getSystem()
	{
		return system;
	}

	public void setSystem(String system)
	{
		this.system = system;
	}

	public short getWidth()
	{
		return width;
	}

	public void setWidth(short width)
	{
		this.width = width;
	}

	public short getHeight()
	{
		return height;
	}

	public void setHeight(short height)
	{
		this.height = height;
	}

	public String getExtraInfo()
	{
		return extraInfo;
	}

	public void setExtraInfo(String extraInfo)
	{
		this.extraInfo = extraInfo;
	}

	@Override
	public boolean equals(Object o)
	{
		if(o == null)
		{
			return false;
		}
		QXIN.SimpleTerminalInfo t = (QXIN.SimpleTerminalInfo) o;
		// Two instances are equal only when all seven fields match under JceUtil.equals, including
		// width and height.
		return (com.qq.taf.jce.JceUtil.equals(this.imei, t.imei) && com.qq.taf.jce.JceUtil.equals(this.models, t.models)
				&& com.qq.taf.jce.JceUtil.equals(this.manufactor, t.manufactor) && com.qq.taf.jce.JceUtil.equals(this.system, t.system)
				&& com.qq.taf.jce.JceUtil.equals(this.width, t.width) && com.qq.taf.jce.JceUtil.equals(this.height, t.height) && com.qq.taf.jce.JceUtil.equals(
				this.extraInfo, t.extraInfo));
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
			// Object.clone makes a shallow copy, so the clone shares the same String references as
			// the original.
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
		// Tags 0 to 2 are written without a condition, which matches the required reads of those
		// tags in readFrom.
		_os.write(imei, 0);
		_os.write(models, 1);
		_os.write(manufactor, 2);
		// system and extraInfo are left out of the stream when null. readFrom reads tags 3 and 6
		// as optional, so their absence does not stop decoding.
		if(null != this.system)
		{
			_os.write(system, 3);
		}
		_os.write(width, 4);
		_os.write(height, 5);
		if(null != this.extraInfo)
		{
			_os.write(extraInfo, 6);
		}
	}

	@Override
	public void readFrom(com.qq.taf.jce.JceInputStream _is)
	{
		// The boolean marks a tag as required, so a stream that lacks tag 0, 1 or 2 fails to
		// decode.
		this.setImei(_is.readString(0, true));
		this.setModels(_is.readString(1, true));
		this.setManufactor(_is.readString(2, true));
		this.setSystem(_is.readString(3, false));
		// The current field value is passed as the default, so if tag 4 or 5 is absent the width
		// and height stay as they were (zero on a fresh instance).
		this.setWidth(_is.read(width, 4, false));
		this.setHeight(_is.read(height, 5, false));
		this.setExtraInfo(_is.readString(6, false));
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		// Appends each field with its name, at the given indent level, to the builder as readable
		// debug text.
		com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
		_ds.display(imei, "imei");
		_ds.display(models, "models");
		_ds.display(manufactor, "manufactor");
		_ds.display(system, "system");
		_ds.display(width, "width");
		_ds.display(height, "height");
		_ds.display(extraInfo, "extraInfo");
	}

}
