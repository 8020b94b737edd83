package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * A local configuration file as the update check reports it: its name, checksum and timestamp.
 */
public final class ConfInfo extends JceStruct implements Cloneable {
	public String className() {
		return "BELNONOR.ConfInfo";
	}
	public String fullClassName() {
		return "BELNONOR.ConfInfo";
	}
	public String filename = "";
	public String checksum = "";
	public int timestamp = 0;
	public ConfInfo() {
	}
	public ConfInfo(String filename, String checksum, int timestamp) {
		this.filename = filename;
		this.checksum = checksum;
		this.timestamp = timestamp;
	}
	public String getFilename() {
		return this.filename;
	}
	public void setFilename(String filename) {
		this.filename = filename;
	}
	public String getChecksum() {
		return this.checksum;
	}
	public void setChecksum(String checksum) {
		this.checksum = checksum;
	}
	public int getTimestamp() {
		return this.timestamp;
	}
	public void setTimestamp(int timestamp) {
		this.timestamp = timestamp;
	}
	public boolean equals(Object o) {
		if (!(o instanceof ConfInfo)) {
			return false;
		}
		ConfInfo t = (ConfInfo) o;
		return (JceUtil.equals(filename, t.filename)
		&& JceUtil.equals(checksum, t.checksum)
		&& JceUtil.equals(timestamp, t.timestamp));
	}
	public int hashCode() {
		int h = 17;
		h = 31 * h + JceUtil.hashCode(filename);
		h = 31 * h + JceUtil.hashCode(checksum);
		h = 31 * h + JceUtil.hashCode(timestamp);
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
		if (null != checksum) {
			_os.write(checksum, 1);
		}
		_os.write(timestamp, 2);
	}
	public void readFrom(JceInputStream _is) {
		// Every field is optional: an absent number keeps its current value.
		setFilename(_is.readString(0, false));
		setChecksum(_is.readString(1, false));
		setTimestamp(_is.read(timestamp, 2, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(filename, "filename");
		_ds.display(checksum, "checksum");
		_ds.display(timestamp, "timestamp");
	}
}
