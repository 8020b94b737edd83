package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * A newer configuration file the server offers: its name, download url and size.
 */
public final class ConfSrc extends JceStruct implements Cloneable {
	public String className() {
		return "BELNONOR.ConfSrc";
	}
	public String fullClassName() {
		return "BELNONOR.ConfSrc";
	}
	public String filename = "";
	public String url = "";
	public int size = 0;
	public ConfSrc() {
	}
	public ConfSrc(String filename, String url, int size) {
		this.filename = filename;
		this.url = url;
		this.size = size;
	}
	public String getFilename() {
		return this.filename;
	}
	public void setFilename(String filename) {
		this.filename = filename;
	}
	public String getUrl() {
		return this.url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public int getSize() {
		return this.size;
	}
	public void setSize(int size) {
		this.size = size;
	}
	public boolean equals(Object o) {
		if (!(o instanceof ConfSrc)) {
			return false;
		}
		ConfSrc t = (ConfSrc) o;
		return (JceUtil.equals(filename, t.filename)
		&& JceUtil.equals(url, t.url)
		&& JceUtil.equals(size, t.size));
	}
	public int hashCode() {
		int h = 17;
		h = 31 * h + JceUtil.hashCode(filename);
		h = 31 * h + JceUtil.hashCode(url);
		h = 31 * h + JceUtil.hashCode(size);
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
		if (null != filename) {
			_os.write(filename, 0);
		}
		if (null != url) {
			_os.write(url, 1);
		}
		_os.write(size, 2);
	}
	public void readFrom(JceInputStream _is) {
		// Every field is optional: an absent number keeps its current value.
		setFilename(_is.readString(0, false));
		setUrl(_is.readString(1, false));
		setSize(_is.read(size, 2, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(filename, "filename");
		_ds.display(url, "url");
		_ds.display(size, "size");
	}
}
