package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Identifies one installed software package: its uid, name, version and signing certificate.
 */
public final class SoftKey extends JceStruct implements Cloneable {
	public String className() {
		return "BELNONOR.SoftKey";
	}
	public String fullClassName() {
		return "BELNONOR.SoftKey";
	}
	public String uid = "";
	public String softname = "";
	public String version = "";
	public String cert = "";
	public SoftKey() {
	}
	public SoftKey(String uid, String softname, String version, String cert) {
		this.uid = uid;
		this.softname = softname;
		this.version = version;
		this.cert = cert;
	}
	public String getUid() {
		return this.uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getSoftname() {
		return this.softname;
	}
	public void setSoftname(String softname) {
		this.softname = softname;
	}
	public String getVersion() {
		return this.version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public String getCert() {
		return this.cert;
	}
	public void setCert(String cert) {
		this.cert = cert;
	}
	public boolean equals(Object o) {
		if (!(o instanceof SoftKey)) {
			return false;
		}
		SoftKey t = (SoftKey) o;
		return (JceUtil.equals(uid, t.uid)
		&& JceUtil.equals(softname, t.softname)
		&& JceUtil.equals(version, t.version)
		&& JceUtil.equals(cert, t.cert));
	}
	public int hashCode() {
		int h = 17;
		h = 31 * h + JceUtil.hashCode(uid);
		h = 31 * h + JceUtil.hashCode(softname);
		h = 31 * h + JceUtil.hashCode(version);
		h = 31 * h + JceUtil.hashCode(cert);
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
		if (null != uid) {
			_os.write(uid, 0);
		}
		if (null != softname) {
			_os.write(softname, 1);
		}
		if (null != version) {
			_os.write(version, 2);
		}
		if (null != cert) {
			_os.write(cert, 3);
		}
	}
	public void readFrom(JceInputStream _is) {
		// Every field is optional: an absent number keeps its current value.
		setUid(_is.readString(0, false));
		setSoftname(_is.readString(1, false));
		setVersion(_is.readString(2, false));
		setCert(_is.readString(3, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(uid, "uid");
		_ds.display(softname, "softname");
		_ds.display(version, "version");
		_ds.display(cert, "cert");
	}
}
