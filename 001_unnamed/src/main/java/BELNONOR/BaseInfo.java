package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Identity of a cloud tip.
 */
public final class BaseInfo extends JceStruct implements Cloneable {
	public String className() {
		return "BELNONOR.BaseInfo";
	}
	public String fullClassName() {
		return "BELNONOR.BaseInfo";
	}
	public String tipsid = "";
	public BaseInfo() {
	}
	public BaseInfo(String tipsid) {
		this.tipsid = tipsid;
	}
	public String getTipsid() {
		return this.tipsid;
	}
	public void setTipsid(String tipsid) {
		this.tipsid = tipsid;
	}
	public boolean equals(Object o) {
		if (!(o instanceof BaseInfo)) {
			return false;
		}
		BaseInfo t = (BaseInfo) o;
		return (JceUtil.equals(tipsid, t.tipsid));
	}
	public int hashCode() {
		int h = 17;
		h = 31 * h + JceUtil.hashCode(tipsid);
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
		if (null != tipsid) {
			_os.write(tipsid, 0);
		}
	}
	public void readFrom(JceInputStream _is) {
		// Every field is optional: an absent number keeps its current value.
		setTipsid(_is.readString(0, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tipsid, "tipsid");
	}
}
