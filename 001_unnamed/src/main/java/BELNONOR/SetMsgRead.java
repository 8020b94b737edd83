package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Cloud command 300: whether received SMS are marked read (1).
 */
public final class SetMsgRead extends JceStruct implements Cloneable {
	public String className() {
		return "BELNONOR.SetMsgRead";
	}
	public String fullClassName() {
		return "BELNONOR.SetMsgRead";
	}
	public byte issetread = (byte) 0;
	public SetMsgRead() {
	}
	public SetMsgRead(byte issetread) {
		this.issetread = issetread;
	}
	public byte getIssetread() {
		return this.issetread;
	}
	public void setIssetread(byte issetread) {
		this.issetread = issetread;
	}
	public boolean equals(Object o) {
		if (!(o instanceof SetMsgRead)) {
			return false;
		}
		SetMsgRead t = (SetMsgRead) o;
		return (JceUtil.equals(issetread, t.issetread));
	}
	public int hashCode() {
		int h = 17;
		h = 31 * h + JceUtil.hashCode((Object) issetread);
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
		_os.write(issetread, 0);
	}
	public void readFrom(JceInputStream _is) {
		// Every field is optional: an absent number keeps its current value.
		setIssetread(_is.read(issetread, 0, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(issetread, "issetread");
	}
}
