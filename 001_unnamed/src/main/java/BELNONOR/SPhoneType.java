package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Phone type of the client: its platform and sub-platform.
 */
public final class SPhoneType extends JceStruct implements Cloneable {
	public String className() {
		return "BELNONOR.SPhoneType";
	}
	public String fullClassName() {
		return "BELNONOR.SPhoneType";
	}
	public int phonetype = 0;
	public int subplatform = 0;
	public SPhoneType() {
	}
	public SPhoneType(int phonetype, int subplatform) {
		this.phonetype = phonetype;
		this.subplatform = subplatform;
	}
	public int getPhonetype() {
		return this.phonetype;
	}
	public void setPhonetype(int phonetype) {
		this.phonetype = phonetype;
	}
	public int getSubplatform() {
		return this.subplatform;
	}
	public void setSubplatform(int subplatform) {
		this.subplatform = subplatform;
	}
	public boolean equals(Object o) {
		if (!(o instanceof SPhoneType)) {
			return false;
		}
		SPhoneType t = (SPhoneType) o;
		return (JceUtil.equals(phonetype, t.phonetype)
		&& JceUtil.equals(subplatform, t.subplatform));
	}
	public int hashCode() {
		int h = 17;
		h = 31 * h + JceUtil.hashCode(phonetype);
		h = 31 * h + JceUtil.hashCode(subplatform);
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
		_os.write(phonetype, 0);
		_os.write(subplatform, 1);
	}
	public void readFrom(JceInputStream _is) {
		// Every field is optional: an absent number keeps its current value.
		setPhonetype(_is.read(phonetype, 0, false));
		setSubplatform(_is.read(subplatform, 1, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(phonetype, "phonetype");
		_ds.display(subplatform, "subplatform");
	}
}
