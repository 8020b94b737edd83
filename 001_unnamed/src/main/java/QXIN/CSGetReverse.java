/*
 * Sends a list of IdInfo user ids as a JCE struct under tag 0, with the field treated as optional
 * at both ends. writeTo writes nothing when the list is null. readFrom reads tag 0 with the
 * required flag off, using a shared one-element IdInfo list as a type template built on the first
 * read.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSGetReverse extends JceStruct implements
		Cloneable {

	public java.util.ArrayList<IdInfo> useridlist = null;

	public CSGetReverse() {
	}

	public CSGetReverse(java.util.ArrayList<IdInfo> useridlist) {
		this.useridlist = useridlist;
	}

	public String className() {
		return "QXIN.CSGetReverse";
	}

	public String fullClassName() {
		return "QXIN.CSGetReverse";
	}

	public java.util.ArrayList<IdInfo> getUseridlist() {
		return useridlist;
	}

	public void setUseridlist(java.util.ArrayList<IdInfo> useridlist) {
		this.useridlist = useridlist;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		CSGetReverse t = (CSGetReverse) o;
		return (JceUtil.equals(this.useridlist, t.useridlist));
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
		// A null list leaves tag 0 out, and the optional read in readFrom accepts that.
		if (useridlist != null) {
			_os.write(useridlist, 0);
		}
	}

	static java.util.ArrayList<IdInfo> cache_useridlist;

	@Override
	public void readFrom(JceInputStream _is) {
		if (null == cache_useridlist) {
			cache_useridlist = new java.util.ArrayList<IdInfo>();
			IdInfo _elem = new IdInfo();
			cache_useridlist.add(_elem);

		}
		// Required is false here, unlike the other list fields in this package, to match the null
		// check in writeTo.
		useridlist = (java.util.ArrayList<IdInfo>) _is.read(cache_useridlist,
				0, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(useridlist, "useridlist");
	}

}
