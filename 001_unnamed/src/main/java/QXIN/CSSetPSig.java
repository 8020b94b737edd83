package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Sets the user's personal signature.
 */
public final class CSSetPSig extends JceStruct implements Cloneable {
	public String className() {
		return "QXIN.CSSetPSig";
	}
	public String fullClassName() {
		return "QXIN.CSSetPSig";
	}
	public String signature = "";
	public CSSetPSig() {
	}
	public CSSetPSig(String signature) {
		this.signature = signature;
	}
	public String getSignature() {
		return this.signature;
	}
	public void setSignature(String signature) {
		this.signature = signature;
	}
	public boolean equals(Object o) {
		if (!(o instanceof CSSetPSig)) {
			return false;
		}
		CSSetPSig t = (CSSetPSig) o;
		return (JceUtil.equals(signature, t.signature));
	}
	public int hashCode() {
		int h = 17;
		h = 31 * h + JceUtil.hashCode(signature);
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
		if (null != signature) {
			_os.write(signature, 0);
		}
	}
	public void readFrom(JceInputStream _is) {
		// Every field is optional: an absent number keeps its current value.
		setSignature(_is.readString(0, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(signature, "signature");
	}
}
