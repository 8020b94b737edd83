/*
 * Carries a list of IdInfo entries as a JCE struct. writeTo puts the list under tag 0, and
 * readFrom reads it back as a required field. The read uses a shared one-element template list to
 * tell the stream the element type. The static template is filled once on the first read and
 * reused by every later read, and display writes the list under its label for debug text.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSGetPSigBatch extends JceStruct implements
		Cloneable {

	public java.util.ArrayList<IdInfo> friendIds = null;

	public CSGetPSigBatch() {
	}

	public CSGetPSigBatch(java.util.ArrayList<IdInfo> friendIds) {
		this.friendIds = friendIds;
	}

	public String className() {
		return "QXIN.CSGetPSigBatch";
	}

	public String fullClassName() {
		return "QXIN.CSGetPSigBatch";
	}

	public java.util.ArrayList<IdInfo> getFriendIds() {
		return friendIds;
	}

	public void setFriendIds(java.util.ArrayList<IdInfo> friendIds) {
		this.friendIds = friendIds;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		// Compares only friendIds. A non-null argument of another class makes this cast throw
		// ClassCastException.
		CSGetPSigBatch t = (CSGetPSigBatch) o;
		return (JceUtil.equals(this.friendIds, t.friendIds));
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
		_os.write(friendIds, 0);
	}

	/**
	 * Static template shared by all instances; its single empty IdInfo only marks the element type
	 * for the read below.
	 */
	static java.util.ArrayList<IdInfo> cache_friendIds;

	@Override
	public void readFrom(JceInputStream _is) {
		if (null == cache_friendIds) {
			cache_friendIds = new java.util.ArrayList<IdInfo>();
			IdInfo _elem = new IdInfo();
			cache_friendIds.add(_elem);

		}
		friendIds = (java.util.ArrayList<IdInfo>) _is.read(cache_friendIds, 0,
				true);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(friendIds, "friendIds");
	}

}
