package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Cloud command 301: turns the switch switchid on (isopen 1) or off.
 */
public final class SwitchSet extends JceStruct implements Cloneable {
	public String className() {
		return "BELNONOR.SwitchSet";
	}
	public String fullClassName() {
		return "BELNONOR.SwitchSet";
	}
	public int switchid = 0;
	public int isopen = 0;
	public SwitchSet() {
	}
	public SwitchSet(int switchid, int isopen) {
		this.switchid = switchid;
		this.isopen = isopen;
	}
	public int getSwitchid() {
		return this.switchid;
	}
	public void setSwitchid(int switchid) {
		this.switchid = switchid;
	}
	public int getIsopen() {
		return this.isopen;
	}
	public void setIsopen(int isopen) {
		this.isopen = isopen;
	}
	public boolean equals(Object o) {
		if (!(o instanceof SwitchSet)) {
			return false;
		}
		SwitchSet t = (SwitchSet) o;
		return (JceUtil.equals(switchid, t.switchid)
		&& JceUtil.equals(isopen, t.isopen));
	}
	public int hashCode() {
		int h = 17;
		h = 31 * h + JceUtil.hashCode(switchid);
		h = 31 * h + JceUtil.hashCode(isopen);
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
		_os.write(switchid, 0);
		_os.write(isopen, 1);
	}
	public void readFrom(JceInputStream _is) {
		// Every field is optional: an absent number keeps its current value.
		setSwitchid(_is.read(switchid, 0, false));
		setIsopen(_is.read(isopen, 1, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(switchid, "switchid");
		_ds.display(isopen, "isopen");
	}
}
