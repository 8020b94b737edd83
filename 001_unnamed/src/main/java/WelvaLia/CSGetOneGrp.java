/*
 * Encodes a single group id as a Jce struct. writeTo and readFrom both use tag 0, and the read is
 * marked required, so that tag must be present in the stream.
 */
package WelvaLia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSGetOneGrp extends JceStruct implements Cloneable {

	/**
	 * A fresh instance starts with grpId 0, which writeTo encodes as-is if the id is never set.
	 */
	public CSGetOneGrp() {
		grpId = 0L;
	}

	public CSGetOneGrp(long grpId) {
		this.grpId = 0L;
		this.grpId = grpId;
	}

	public String className() {
		return "WelvaLia.CSGetOneGrp";
	}

	public String fullClassName() {
		return "WelvaLia.CSGetOneGrp";
	}

	public long getGrpId() {
		return grpId;
	}

	public void setGrpId(long grpId) {
		this.grpId = grpId;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		} else {
			CSGetOneGrp t = (CSGetOneGrp) o;
			return JceUtil.equals(grpId, t.grpId);
		}
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Returns the result of super.clone(). If that call throws, the assertion fires only when
	 * assertions are enabled; otherwise null is returned.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(grpId, 0);
	}

	public void readFrom(JceInputStream _is) {
		setGrpId(_is.read(grpId, 0, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(grpId, "grpId");
	}

	public long grpId;
}
