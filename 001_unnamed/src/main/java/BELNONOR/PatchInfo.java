package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * A patch package of an update: its url, size and checksum.
 */
public final class PatchInfo extends JceStruct implements Cloneable {
	public String className() {
		return "BELNONOR.PatchInfo";
	}
	public String fullClassName() {
		return "BELNONOR.PatchInfo";
	}
	public String url = "";
	public int size = 0;
	public String checksum = "";
	public PatchInfo() {
	}
	public PatchInfo(String url, int size, String checksum) {
		this.url = url;
		this.size = size;
		this.checksum = checksum;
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
	public String getChecksum() {
		return this.checksum;
	}
	public void setChecksum(String checksum) {
		this.checksum = checksum;
	}
	public boolean equals(Object o) {
		if (!(o instanceof PatchInfo)) {
			return false;
		}
		PatchInfo t = (PatchInfo) o;
		return (JceUtil.equals(url, t.url)
		&& JceUtil.equals(size, t.size)
		&& JceUtil.equals(checksum, t.checksum));
	}
	public int hashCode() {
		int h = 17;
		h = 31 * h + JceUtil.hashCode(url);
		h = 31 * h + JceUtil.hashCode(size);
		h = 31 * h + JceUtil.hashCode(checksum);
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
		if (null != url) {
			_os.write(url, 0);
		}
		_os.write(size, 1);
		if (null != checksum) {
			_os.write(checksum, 2);
		}
	}
	public void readFrom(JceInputStream _is) {
		// Every field is optional: an absent number keeps its current value.
		setUrl(_is.readString(0, false));
		setSize(_is.read(size, 1, false));
		setChecksum(_is.readString(2, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(url, "url");
		_ds.display(size, "size");
		_ds.display(checksum, "checksum");
	}
}
