package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Cloud command 303: which condition bits an ad uses and their values.
 */
public final class TipsCondition extends JceStruct implements Cloneable {
	public String className() {
		return "BELNONOR.TipsCondition";
	}
	public String fullClassName() {
		return "BELNONOR.TipsCondition";
	}
	public int usebits = 0;
	public int bitflag = 0;
	public TipsCondition() {
	}
	public TipsCondition(int usebits, int bitflag) {
		this.usebits = usebits;
		this.bitflag = bitflag;
	}
	public int getUsebits() {
		return this.usebits;
	}
	public void setUsebits(int usebits) {
		this.usebits = usebits;
	}
	public int getBitflag() {
		return this.bitflag;
	}
	public void setBitflag(int bitflag) {
		this.bitflag = bitflag;
	}
	public boolean equals(Object o) {
		if (!(o instanceof TipsCondition)) {
			return false;
		}
		TipsCondition t = (TipsCondition) o;
		return (JceUtil.equals(usebits, t.usebits)
		&& JceUtil.equals(bitflag, t.bitflag));
	}
	public int hashCode() {
		int h = 17;
		h = 31 * h + JceUtil.hashCode(usebits);
		h = 31 * h + JceUtil.hashCode(bitflag);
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
		_os.write(usebits, 0);
		_os.write(bitflag, 1);
	}
	public void readFrom(JceInputStream _is) {
		// Every field is optional: an absent number keeps its current value.
		setUsebits(_is.read(usebits, 0, false));
		setBitflag(_is.read(bitflag, 1, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(usebits, "usebits");
		_ds.display(bitflag, "bitflag");
	}
}
