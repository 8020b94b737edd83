/*
 * Holds one int and four strings and converts them to and from the JCE tagged binary format.
 * writeTo and readFrom use the same tags, 0 for type and 1 to 4 for the strings in field order, so
 * a record written by one reads back through the other. display prints the same five fields by
 * name for text output.
 */
package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class IpDialConf extends JceStruct implements Cloneable {

	public String className() {
		return "BELNONOR.IpDialConf";
	}

	public String fullClassName() {
		return "BELNONOR.IpDialConf";
	}

	/**
	 * Field initializers have already run here, so this stores type 0 and empty strings through
	 * the setters.
	 */
	public IpDialConf() {
		this.setType(this.type);
		this.setPrefix(this.prefix);
		this.setLocation(this.location);
		this.setExclusiveareas(this.exclusiveareas);
		this.setExclusivenumbers(this.exclusivenumbers);
	}

	public IpDialConf(int type, String prefix, String location,
			String exclusiveareas, String exclusivenumbers) {
		this.setType(type);
		this.setPrefix(prefix);
		this.setLocation(location);
		this.setExclusiveareas(exclusiveareas);
		this.setExclusivenumbers(exclusivenumbers);
	}

	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public int type = 0;

	public String getPrefix() {
		return prefix;
	}
	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}
	public String prefix = "";

	public String getLocation() {
		return location;
	}
	public void setLocation(String location) {
		this.location = location;
	}
	public String location = "";

	public String getExclusiveareas() {
		return exclusiveareas;
	}
	public void setExclusiveareas(String exclusiveareas) {
		this.exclusiveareas = exclusiveareas;
	}
	public String exclusiveareas = "";

	public String getExclusivenumbers() {
		return exclusivenumbers;
	}
	public void setExclusivenumbers(String exclusivenumbers) {
		this.exclusivenumbers = exclusivenumbers;
	}
	public String exclusivenumbers = "";

	/**
	 * Compares all five fields pairwise through JceUtil, so two records are equal only when type
	 * and every string match.
	 */
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		IpDialConf t = (IpDialConf) o;
		return (
				JceUtil.equals(this.type, t.type)
				&& JceUtil.equals(this.prefix, t.prefix)
				&& JceUtil.equals(this.location, t.location)
				&& JceUtil.equals(this.exclusiveareas, t.exclusiveareas)
				&& JceUtil.equals(this.exclusivenumbers, t.exclusivenumbers)
		);
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Object.clone gives a shallow field copy, and the strings are shared between copy and
	 * original.
	 */
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch(CloneNotSupportedException ex)
		{
			assert false; // 不可能走到这里
		}
		return o;
	}

	/**
	 * type is always written under tag 0, while a null string is left out of the stream so its tag
	 * is simply absent.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.type, 0);
		if (null != this.prefix) {
			_os.write(this.prefix, 1);
		}
		if (null != this.location) {
			_os.write(this.location, 2);
		}
		if (null != this.exclusiveareas) {
			_os.write(this.exclusiveareas, 3);
		}
		if (null != this.exclusivenumbers) {
			_os.write(this.exclusivenumbers, 4);
		}
	}
	static int cache_type = 0;

	/**
	 * Tag 0 is required, and the current type is passed as its default; tags 1 to 4 are optional,
	 * so absent strings come back from readString and replace the current values.
	 */
	public void readFrom(JceInputStream _is) {
		this.setType(_is.read(this.type, 0, true));
		this.setPrefix(_is.readString(1, false));
		this.setLocation(_is.readString(2, false));
		this.setExclusiveareas(_is.readString(3, false));
		this.setExclusivenumbers(_is.readString(4, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.type, "type");
		_ds.display(this.prefix, "prefix");
		_ds.display(this.location, "location");
		_ds.display(this.exclusiveareas, "exclusiveareas");
		_ds.display(this.exclusivenumbers, "exclusivenumbers");
	}
}
