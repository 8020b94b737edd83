package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * One reported evil number with the kind of report (EvilType).
 */
public final class EvilUser extends JceStruct implements Cloneable {
	public String className() {
		return "QXIN.EvilUser";
	}
	public String fullClassName() {
		return "QXIN.EvilUser";
	}
	public String evilPhone = "";
	public int type = 0;
	public EvilUser() {
	}
	public EvilUser(String evilPhone, int type) {
		this.evilPhone = evilPhone;
		this.type = type;
	}
	public String getEvilPhone() {
		return this.evilPhone;
	}
	public void setEvilPhone(String evilPhone) {
		this.evilPhone = evilPhone;
	}
	public int getType() {
		return this.type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public boolean equals(Object o) {
		if (!(o instanceof EvilUser)) {
			return false;
		}
		EvilUser t = (EvilUser) o;
		return (JceUtil.equals(evilPhone, t.evilPhone)
		&& JceUtil.equals(type, t.type));
	}
	public int hashCode() {
		int h = 17;
		h = 31 * h + JceUtil.hashCode(evilPhone);
		h = 31 * h + JceUtil.hashCode(type);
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
		if (null != evilPhone) {
			_os.write(evilPhone, 0);
		}
		_os.write(type, 1);
	}
	public void readFrom(JceInputStream _is) {
		// Every field is optional: an absent number keeps its current value.
		setEvilPhone(_is.readString(0, false));
		setType(_is.read(type, 1, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(evilPhone, "evilPhone");
		_ds.display(type, "type");
	}
}
