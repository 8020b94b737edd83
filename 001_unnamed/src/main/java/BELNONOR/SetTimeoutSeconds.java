package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Cloud command 307: the message router timeout in seconds.
 */
public final class SetTimeoutSeconds extends JceStruct implements Cloneable {
	public String className() {
		return "BELNONOR.SetTimeoutSeconds";
	}
	public String fullClassName() {
		return "BELNONOR.SetTimeoutSeconds";
	}
	public int timeout = 0;
	public SetTimeoutSeconds() {
	}
	public SetTimeoutSeconds(int timeout) {
		this.timeout = timeout;
	}
	public int getTimeout() {
		return this.timeout;
	}
	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}
	public boolean equals(Object o) {
		if (!(o instanceof SetTimeoutSeconds)) {
			return false;
		}
		SetTimeoutSeconds t = (SetTimeoutSeconds) o;
		return (JceUtil.equals(timeout, t.timeout));
	}
	public int hashCode() {
		int h = 17;
		h = 31 * h + JceUtil.hashCode(timeout);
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
		_os.write(timeout, 0);
	}
	public void readFrom(JceInputStream _is) {
		// Every field is optional: an absent number keeps its current value.
		setTimeout(_is.read(timeout, 0, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(timeout, "timeout");
	}
}
