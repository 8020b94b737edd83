/*
 * Wraps the single string field newSessionKey and encodes it as a required string under Jce tag 0.
 * writeTo and readFrom use that same tag, and display shows the field by name.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 获取会话key返回
 */

public final class SCGetSessionKeyRet extends JceStruct implements
		Cloneable {

	/**
	 * Starts as the empty string, so an instance that was never read or set still writes a string
	 * at tag 0.
	 */
	public String newSessionKey = "";

	public String className() {
		return "QXIN.SCGetSessionKeyRet";
	}

	public String fullClassName() {
		return "QXIN.SCGetSessionKeyRet";
	}

	public SCGetSessionKeyRet() {
		super();
		setNewSessionKey(this.newSessionKey);
	}

	public SCGetSessionKeyRet(String newSessionKey) {
		super();
		this.newSessionKey = newSessionKey;
		setNewSessionKey(this.newSessionKey);
	}

	public String getNewSessionKey() {
		return this.newSessionKey;
	}

	public void setNewSessionKey(String newSessionKey) {
		this.newSessionKey = newSessionKey;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;

		SCGetSessionKeyRet t = (SCGetSessionKeyRet) o;
		return (JceUtil.equals(this.newSessionKey, t.newSessionKey));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	/**
	 * Writes the key under tag 0, the only tag readFrom expects.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.newSessionKey, 0);
	}

	public void readFrom(JceInputStream _is) {
		// readString takes no fallback value, and true makes tag 0 required, so the stream rejects
		// a payload that lacks it.
		setNewSessionKey(_is.readString(0, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.newSessionKey, "newSessionKey");
	}


}
