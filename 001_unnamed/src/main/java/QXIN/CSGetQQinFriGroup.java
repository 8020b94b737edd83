/*
 * Carries a single int group id as a JCE struct, written and read back under tag 0 as a required
 * field, with display printing it by name.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSGetQQinFriGroup extends JceStruct implements
		Cloneable {

	/**
	 * 分组的id
	 */
	public int grpId = 0;

	public CSGetQQinFriGroup() {
	}

	public CSGetQQinFriGroup(int grpId) {
		this.grpId = grpId;
	}

	public String className() {
		return "QXIN.CSGetQQinFriGroup";
	}

	public String fullClassName() {
		return "QXIN.CSGetQQinFriGroup";
	}

	public int getGrpId() {
		return grpId;
	}

	public void setGrpId(int grpId) {
		this.grpId = grpId;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		CSGetQQinFriGroup t = (CSGetQQinFriGroup) o;
		return (JceUtil.equals(this.grpId, t.grpId));
	}

	@Override
	public int hashCode() {
		// Returns 0 for every instance after printing the stack trace of an exception thrown and
		// caught here, so hash containers cannot tell instances apart by hash.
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
		_os.write(grpId, 0);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Passing grpId picks the int overload, and the field is required, so tag 0 must be
		// present.
		grpId = _is.read(grpId, 0, true);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(grpId, "grpId");
	}

}
