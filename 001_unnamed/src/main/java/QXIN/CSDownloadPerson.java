package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Asks for the uploaded person list; flag selects which part.
 */
public final class CSDownloadPerson extends JceStruct implements Cloneable {
	public String className() {
		return "QXIN.CSDownloadPerson";
	}
	public String fullClassName() {
		return "QXIN.CSDownloadPerson";
	}
	public int flag = 0;
	public CSDownloadPerson() {
	}
	public CSDownloadPerson(int flag) {
		this.flag = flag;
	}
	public int getFlag() {
		return this.flag;
	}
	public void setFlag(int flag) {
		this.flag = flag;
	}
	public boolean equals(Object o) {
		if (!(o instanceof CSDownloadPerson)) {
			return false;
		}
		CSDownloadPerson t = (CSDownloadPerson) o;
		return (JceUtil.equals(flag, t.flag));
	}
	public int hashCode() {
		int h = 17;
		h = 31 * h + JceUtil.hashCode(flag);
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
		_os.write(flag, 0);
	}
	public void readFrom(JceInputStream _is) {
		// Every field is optional: an absent number keeps its current value.
		setFlag(_is.read(flag, 0, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(flag, "flag");
	}
}
