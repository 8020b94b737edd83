/*
 * Carries one string, the previous session key, as a JCE struct at tag 0. writeTo writes it,
 * readFrom reads it back as a required string, and display prints it. A string needs no template,
 * so unlike the list and byte fields elsewhere there is no static cache.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSGetSessionKey extends JceStruct implements
		Cloneable {

	/**
	 * 用户的原有sessionkey
	 */
	public String oldSessionKey = "";

	public CSGetSessionKey() {
	}

	/**
	 * Stores the given string as is; the default constructor leaves the field as an empty string.
	 */
	public CSGetSessionKey(String oldSessionKey) {
		this.oldSessionKey = oldSessionKey;
	}

	public String className() {
		return "QXIN.CSGetSessionKey";
	}

	public String fullClassName() {
		return "QXIN.CSGetSessionKey";
	}

	public String getOldSessionKey() {
		return oldSessionKey;
	}

	public void setOldSessionKey(String oldSessionKey) {
		this.oldSessionKey = oldSessionKey;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		// Casts without a type check, so an argument of another class throws ClassCastException.
		CSGetSessionKey t = (CSGetSessionKey) o;
		return (JceUtil.equals(this.oldSessionKey, t.oldSessionKey));
	}

	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // 不可能走到这里！
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(oldSessionKey, 0);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		oldSessionKey = _is.readString(0, true);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(oldSessionKey, "oldSessionKey");
	}

}
