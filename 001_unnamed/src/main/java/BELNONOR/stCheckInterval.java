/*
 * Wraps a single int interval as a JCE struct serialized under tag 0, with equals comparing that
 * field and display printing it under the label iInterval.
 */
package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class stCheckInterval extends JceStruct implements Cloneable {

	public stCheckInterval() {
		setIInterval(iInterval);
	}

	/**
	 * Takes the same path as the no-argument constructor, but the caller's value replaces the
	 * default 0.
	 */
	public stCheckInterval(int iInterval) {
		setIInterval(iInterval);
	}

	public String className() {
		return "BELNONOR.stCheckInterval";
	}

	public String fullClassName() {
		return "BELNONOR.stCheckInterval";
	}

	public int getIInterval() {
		return iInterval;
	}

	public void setIInterval(int iInterval) {
		this.iInterval = iInterval;
	}

	public boolean equals(Object o) {
		if(o == null)
			return false;
		stCheckInterval t = (stCheckInterval)o;
		return JceUtil.equals(iInterval, t.iInterval);
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		}
		catch(CloneNotSupportedException ex) {
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(iInterval, 0);
	}

	public void readFrom(JceInputStream _is) {
		// Tag 0 is read as required, matching the tag writeTo uses, and the present value is
		// passed as the default.
		setIInterval(_is.read(iInterval, 0, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iInterval, "iInterval");
	}

	/**
	 * The field is public, so callers may bypass setIInterval; both paths end in the same plain
	 * assignment.
	 */
	public int iInterval = 0;
}
