package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Checks the activation code the user got by SMS.
 */
public final class CSCheckSmsActiveCode extends JceStruct implements Cloneable {
	public String className() {
		return "QXIN.CSCheckSmsActiveCode";
	}
	public String fullClassName() {
		return "QXIN.CSCheckSmsActiveCode";
	}
	public String activeCode = "";
	public CSCheckSmsActiveCode() {
	}
	public CSCheckSmsActiveCode(String activeCode) {
		this.activeCode = activeCode;
	}
	public String getActiveCode() {
		return this.activeCode;
	}
	public void setActiveCode(String activeCode) {
		this.activeCode = activeCode;
	}
	public boolean equals(Object o) {
		if (!(o instanceof CSCheckSmsActiveCode)) {
			return false;
		}
		CSCheckSmsActiveCode t = (CSCheckSmsActiveCode) o;
		return (JceUtil.equals(activeCode, t.activeCode));
	}
	public int hashCode() {
		int h = 17;
		h = 31 * h + JceUtil.hashCode(activeCode);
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
		if (null != activeCode) {
			_os.write(activeCode, 0);
		}
	}
	public void readFrom(JceInputStream _is) {
		// Every field is optional: an absent number keeps its current value.
		setActiveCode(_is.readString(0, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(activeCode, "activeCode");
	}
}
