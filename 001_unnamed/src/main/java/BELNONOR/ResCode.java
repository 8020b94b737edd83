package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Result of a request: a code (0 is success) and a message.
 */
public final class ResCode extends JceStruct implements Cloneable {
	public String className() {
		return "BELNONOR.ResCode";
	}
	public String fullClassName() {
		return "BELNONOR.ResCode";
	}
	public int rescode = 0;
	public String resmsg = "";
	public ResCode() {
	}
	public ResCode(int rescode, String resmsg) {
		this.rescode = rescode;
		this.resmsg = resmsg;
	}
	public int getRescode() {
		return this.rescode;
	}
	public void setRescode(int rescode) {
		this.rescode = rescode;
	}
	public String getResmsg() {
		return this.resmsg;
	}
	public void setResmsg(String resmsg) {
		this.resmsg = resmsg;
	}
	public boolean equals(Object o) {
		if (!(o instanceof ResCode)) {
			return false;
		}
		ResCode t = (ResCode) o;
		return (JceUtil.equals(rescode, t.rescode)
		&& JceUtil.equals(resmsg, t.resmsg));
	}
	public int hashCode() {
		int h = 17;
		h = 31 * h + JceUtil.hashCode(rescode);
		h = 31 * h + JceUtil.hashCode(resmsg);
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
		_os.write(rescode, 0);
		if (null != resmsg) {
			_os.write(resmsg, 1);
		}
	}
	public void readFrom(JceInputStream _is) {
		// Every field is optional: an absent number keeps its current value.
		setRescode(_is.read(rescode, 0, false));
		setResmsg(_is.readString(1, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(rescode, "rescode");
		_ds.display(resmsg, "resmsg");
	}
}
