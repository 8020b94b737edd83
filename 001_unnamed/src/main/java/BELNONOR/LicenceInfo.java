package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * A licence: its key and the time until which it is valid.
 */
public final class LicenceInfo extends JceStruct implements Cloneable {
	public String className() {
		return "BELNONOR.LicenceInfo";
	}
	public String fullClassName() {
		return "BELNONOR.LicenceInfo";
	}
	public String licence = "";
	public int validtime = 0;
	public LicenceInfo() {
	}
	public LicenceInfo(String licence, int validtime) {
		this.licence = licence;
		this.validtime = validtime;
	}
	public String getLicence() {
		return this.licence;
	}
	public void setLicence(String licence) {
		this.licence = licence;
	}
	public int getValidtime() {
		return this.validtime;
	}
	public void setValidtime(int validtime) {
		this.validtime = validtime;
	}
	public boolean equals(Object o) {
		if (!(o instanceof LicenceInfo)) {
			return false;
		}
		LicenceInfo t = (LicenceInfo) o;
		return (JceUtil.equals(licence, t.licence)
		&& JceUtil.equals(validtime, t.validtime));
	}
	public int hashCode() {
		int h = 17;
		h = 31 * h + JceUtil.hashCode(licence);
		h = 31 * h + JceUtil.hashCode(validtime);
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
		if (null != licence) {
			_os.write(licence, 0);
		}
		_os.write(validtime, 1);
	}
	public void readFrom(JceInputStream _is) {
		// Every field is optional: an absent number keeps its current value.
		setLicence(_is.readString(0, false));
		setValidtime(_is.read(validtime, 1, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(licence, "licence");
		_ds.display(validtime, "validtime");
	}
}
