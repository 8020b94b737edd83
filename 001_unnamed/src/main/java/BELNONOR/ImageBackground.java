package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * A background picture offered by the cloud command 309: its name, picture url and the
 * screen location it is for.
 */
public final class ImageBackground extends JceStruct implements Cloneable {
	public String className() {
		return "BELNONOR.ImageBackground";
	}
	public String fullClassName() {
		return "BELNONOR.ImageBackground";
	}
	public String name = "";
	public String picurl = "";
	public int location = 0;
	public ImageBackground() {
	}
	public ImageBackground(String name, String picurl, int location) {
		this.name = name;
		this.picurl = picurl;
		this.location = location;
	}
	public String getName() {
		return this.name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPicurl() {
		return this.picurl;
	}
	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}
	public int getLocation() {
		return this.location;
	}
	public void setLocation(int location) {
		this.location = location;
	}
	public boolean equals(Object o) {
		if (!(o instanceof ImageBackground)) {
			return false;
		}
		ImageBackground t = (ImageBackground) o;
		return (JceUtil.equals(name, t.name)
		&& JceUtil.equals(picurl, t.picurl)
		&& JceUtil.equals(location, t.location));
	}
	public int hashCode() {
		int h = 17;
		h = 31 * h + JceUtil.hashCode(name);
		h = 31 * h + JceUtil.hashCode(picurl);
		h = 31 * h + JceUtil.hashCode(location);
		return h;
	}
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}
		return o;
	}
	public void writeTo(JceOutputStream _os) {
		if (null != name) {
			_os.write(name, 0);
		}
		if (null != picurl) {
			_os.write(picurl, 1);
		}
		_os.write(location, 2);
	}
	public void readFrom(JceInputStream _is) {
		// Every field is optional: an absent number keeps its current value.
		setName(_is.readString(0, false));
		setPicurl(_is.readString(1, false));
		setLocation(_is.read(location, 2, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(name, "name");
		_ds.display(picurl, "picurl");
		_ds.display(location, "location");
	}
}
