package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Header of a request to the phonebook servers: platform, version (lc), device ids, client
 * version and the account number.
 */
public final class ReqHeader extends JceStruct implements Cloneable {
	public String className() {
		return "BELNONOR.ReqHeader";
	}
	public String fullClassName() {
		return "BELNONOR.ReqHeader";
	}
	public byte platformid = (byte) 0;
	public String lc = "";
	public String imei = "";
	public String imsi = "";
	public String version = "";
	public String mobileno = "";
	public ReqHeader() {
	}
	public ReqHeader(byte platformid, String lc, String imei, String imsi, String version, String mobileno) {
		this.platformid = platformid;
		this.lc = lc;
		this.imei = imei;
		this.imsi = imsi;
		this.version = version;
		this.mobileno = mobileno;
	}
	public byte getPlatformid() {
		return this.platformid;
	}
	public void setPlatformid(byte platformid) {
		this.platformid = platformid;
	}
	public String getLc() {
		return this.lc;
	}
	public void setLc(String lc) {
		this.lc = lc;
	}
	public String getImei() {
		return this.imei;
	}
	public void setImei(String imei) {
		this.imei = imei;
	}
	public String getImsi() {
		return this.imsi;
	}
	public void setImsi(String imsi) {
		this.imsi = imsi;
	}
	public String getVersion() {
		return this.version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public String getMobileno() {
		return this.mobileno;
	}
	public void setMobileno(String mobileno) {
		this.mobileno = mobileno;
	}
	public boolean equals(Object o) {
		if (!(o instanceof ReqHeader)) {
			return false;
		}
		ReqHeader t = (ReqHeader) o;
		return (JceUtil.equals(platformid, t.platformid)
		&& JceUtil.equals(lc, t.lc)
		&& JceUtil.equals(imei, t.imei)
		&& JceUtil.equals(imsi, t.imsi)
		&& JceUtil.equals(version, t.version)
		&& JceUtil.equals(mobileno, t.mobileno));
	}
	public int hashCode() {
		int h = 17;
		h = 31 * h + JceUtil.hashCode((Object) platformid);
		h = 31 * h + JceUtil.hashCode(lc);
		h = 31 * h + JceUtil.hashCode(imei);
		h = 31 * h + JceUtil.hashCode(imsi);
		h = 31 * h + JceUtil.hashCode(version);
		h = 31 * h + JceUtil.hashCode(mobileno);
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
		_os.write(platformid, 0);
		if (null != lc) {
			_os.write(lc, 1);
		}
		if (null != imei) {
			_os.write(imei, 2);
		}
		if (null != imsi) {
			_os.write(imsi, 3);
		}
		if (null != version) {
			_os.write(version, 4);
		}
		if (null != mobileno) {
			_os.write(mobileno, 5);
		}
	}
	public void readFrom(JceInputStream _is) {
		// Every field is optional: an absent number keeps its current value.
		setPlatformid(_is.read(platformid, 0, false));
		setLc(_is.readString(1, false));
		setImei(_is.readString(2, false));
		setImsi(_is.readString(3, false));
		setVersion(_is.readString(4, false));
		setMobileno(_is.readString(5, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(platformid, "platformid");
		_ds.display(lc, "lc");
		_ds.display(imei, "imei");
		_ds.display(imsi, "imsi");
		_ds.display(version, "version");
		_ds.display(mobileno, "mobileno");
	}
}
