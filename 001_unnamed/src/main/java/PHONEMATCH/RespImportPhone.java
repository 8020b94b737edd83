/*
 * Wraps a single int result flag for a phone import reply, stored at tag 0 of the stream. Unlike
 * the header types alongside it, readFrom treats this tag as required, so input without it cannot
 * be decoded into this object, and a fresh instance reports 0.
 */
package PHONEMATCH;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class RespImportPhone extends JceStruct {

	public RespImportPhone() {
		this.setIs_succ(is_succ);
	}
	public RespImportPhone(int is_succ) {
		this.setIs_succ(is_succ);
	}

	public int is_succ = 0;

	public int getIs_succ() {
		return is_succ;
	}

	public void setIs_succ(int is_succ) {
		this.is_succ = is_succ;
	}

	public boolean equals(Object o) {
		RespImportPhone t = (RespImportPhone) o;
		return (JceUtil.equals(this.is_succ, t.is_succ));
	}

	public Object clone() {
		Object o = null;
		try {
			o = (Object) super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.is_succ, 0);
	}

	/**
	 * The existing value only supplies the type for the int read.
	 */
	public void readFrom(JceInputStream _is) {
		this.setIs_succ(_is.read(this.is_succ, 0, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.is_succ, "is_succ");
	}

	public String className() {
		return "PHONEMATCH.RespImportPhone";
	}

}
