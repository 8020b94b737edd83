/*
 * Holds a request of a header and an int sequence value, and encodes and decodes it with the JCE
 * tagged format under tags 0 and 1. Both tags are required when reading. The header is built from
 * a static template that readFrom creates on first use and shares across instances.
 */
package KQQ;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ReqGetFriend extends JceStruct {
	static ReqHeader cache_stHeader = null;
	public ReqHeader stHeader = null;

	public int BeginSeq = 0;

	/**
	 * Leaves the header null and BeginSeq at 0.
	 */
	public ReqGetFriend() {
		this.setStHeader(this.stHeader);
		this.setBeginSeq(this.BeginSeq);
	}

	public ReqGetFriend(ReqHeader stHeader, int BeginSeq) {
		this.setStHeader(stHeader);
		this.setBeginSeq(BeginSeq);
	}

	public String className() {
		return "KQQ.ReqGetFriend";
	}

	public ReqHeader getStHeader() {
		return stHeader;
	}

	public void setStHeader(ReqHeader stHeader) {
		this.stHeader = stHeader;
	}

	public int getBeginSeq() {
		return BeginSeq;
	}

	public void setBeginSeq(int BeginSeq) {
		this.BeginSeq = BeginSeq;
	}

	public boolean equals(Object o) {
		ReqGetFriend t = (ReqGetFriend) o;
		return (JceUtil.equals(this.stHeader, t.stHeader)) && (JceUtil.equals(this.BeginSeq, t.BeginSeq));
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // impossible
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.stHeader, 0);
		_os.write(this.BeginSeq, 1);
	}

	/**
	 * A missing header or BeginSeq makes decoding fail, since both reads are required.
	 */
	public void readFrom(JceInputStream _is) {
		if (null == ReqGetFriend.cache_stHeader) {
			ReqGetFriend.cache_stHeader = new ReqHeader();
		}
		this.setStHeader((ReqHeader) _is.read(ReqGetFriend.cache_stHeader, 0, true));
		this.setBeginSeq(_is.read(this.BeginSeq, 1, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stHeader, "stHeader");
		_ds.display(this.BeginSeq, "BeginSeq");
	}

}
