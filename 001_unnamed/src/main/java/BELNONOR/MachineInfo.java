package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * The client machine as the update check reports it: version (lc), IMEI, service provider,
 * product and channel.
 */
public final class MachineInfo extends JceStruct implements Cloneable {
	public String className() {
		return "BELNONOR.MachineInfo";
	}
	public String fullClassName() {
		return "BELNONOR.MachineInfo";
	}
	public String lc = "";
	public String imei = "";
	public int sp = 0;
	public int product = 0;
	public String channelid = "";
	public MachineInfo() {
	}
	public MachineInfo(String lc, String imei, int sp, int product, String channelid) {
		this.lc = lc;
		this.imei = imei;
		this.sp = sp;
		this.product = product;
		this.channelid = channelid;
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
	public int getSp() {
		return this.sp;
	}
	public void setSp(int sp) {
		this.sp = sp;
	}
	public int getProduct() {
		return this.product;
	}
	public void setProduct(int product) {
		this.product = product;
	}
	public String getChannelid() {
		return this.channelid;
	}
	public void setChannelid(String channelid) {
		this.channelid = channelid;
	}
	public boolean equals(Object o) {
		if (!(o instanceof MachineInfo)) {
			return false;
		}
		MachineInfo t = (MachineInfo) o;
		return (JceUtil.equals(lc, t.lc)
		&& JceUtil.equals(imei, t.imei)
		&& JceUtil.equals(sp, t.sp)
		&& JceUtil.equals(product, t.product)
		&& JceUtil.equals(channelid, t.channelid));
	}
	public int hashCode() {
		int h = 17;
		h = 31 * h + JceUtil.hashCode(lc);
		h = 31 * h + JceUtil.hashCode(imei);
		h = 31 * h + JceUtil.hashCode(sp);
		h = 31 * h + JceUtil.hashCode(product);
		h = 31 * h + JceUtil.hashCode(channelid);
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
		if (null != lc) {
			_os.write(lc, 0);
		}
		if (null != imei) {
			_os.write(imei, 1);
		}
		_os.write(sp, 2);
		_os.write(product, 3);
		if (null != channelid) {
			_os.write(channelid, 4);
		}
	}
	public void readFrom(JceInputStream _is) {
		// Every field is optional: an absent number keeps its current value.
		setLc(_is.readString(0, false));
		setImei(_is.readString(1, false));
		setSp(_is.read(sp, 2, false));
		setProduct(_is.read(product, 3, false));
		setChannelid(_is.readString(4, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(lc, "lc");
		_ds.display(imei, "imei");
		_ds.display(sp, "sp");
		_ds.display(product, "product");
		_ds.display(channelid, "channelid");
	}
}
