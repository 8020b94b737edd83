package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * One number of a feedback black or white list, with its type.
 */
public final class FBMobile extends JceStruct implements Cloneable {
	public String className() {
		return "BELNONOR.FBMobile";
	}
	public String fullClassName() {
		return "BELNONOR.FBMobile";
	}
	public String mobile = "";
	public int type = 0;
	public FBMobile() {
	}
	public FBMobile(String mobile, int type) {
		this.mobile = mobile;
		this.type = type;
	}
	public String getMobile() {
		return this.mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public int getType() {
		return this.type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public boolean equals(Object o) {
		if (!(o instanceof FBMobile)) {
			return false;
		}
		FBMobile t = (FBMobile) o;
		return (JceUtil.equals(mobile, t.mobile)
		&& JceUtil.equals(type, t.type));
	}
	public int hashCode() {
		int h = 17;
		h = 31 * h + JceUtil.hashCode(mobile);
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
		if (null != mobile) {
			_os.write(mobile, 0);
		}
		_os.write(type, 1);
	}
	public void readFrom(JceInputStream _is) {
		// Every field is optional: an absent number keeps its current value.
		setMobile(_is.readString(0, false));
		setType(_is.read(type, 1, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(mobile, "mobile");
		_ds.display(type, "type");
	}
}
