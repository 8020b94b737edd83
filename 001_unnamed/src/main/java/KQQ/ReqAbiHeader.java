package KQQ;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Header of an ability query: version, sequence number and the asking MID (the request
 * side of RespAbiHeader).
 */
public final class ReqAbiHeader extends JceStruct implements Cloneable {
	public String className() {
		return "KQQ.ReqAbiHeader";
	}
	public String fullClassName() {
		return "KQQ.ReqAbiHeader";
	}
	public short shVersion = (short) 0;
	public int iSeq = 0;
	public long lMid = 0L;
	public ReqAbiHeader() {
	}
	public ReqAbiHeader(short shVersion, int iSeq, long lMid) {
		this.shVersion = shVersion;
		this.iSeq = iSeq;
		this.lMid = lMid;
	}
	public short getShVersion() {
		return this.shVersion;
	}
	public void setShVersion(short shVersion) {
		this.shVersion = shVersion;
	}
	public int getISeq() {
		return this.iSeq;
	}
	public void setISeq(int iSeq) {
		this.iSeq = iSeq;
	}
	public long getLMid() {
		return this.lMid;
	}
	public void setLMid(long lMid) {
		this.lMid = lMid;
	}
	public boolean equals(Object o) {
		if (!(o instanceof ReqAbiHeader)) {
			return false;
		}
		ReqAbiHeader t = (ReqAbiHeader) o;
		return (JceUtil.equals(shVersion, t.shVersion)
		&& JceUtil.equals(iSeq, t.iSeq)
		&& JceUtil.equals(lMid, t.lMid));
	}
	public int hashCode() {
		int h = 17;
		h = 31 * h + JceUtil.hashCode((Object) shVersion);
		h = 31 * h + JceUtil.hashCode(iSeq);
		h = 31 * h + JceUtil.hashCode(lMid);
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
		_os.write(shVersion, 0);
		_os.write(iSeq, 1);
		_os.write(lMid, 2);
	}
	public void readFrom(JceInputStream _is) {
		// Every field is optional: an absent number keeps its current value.
		setShVersion(_is.read(shVersion, 0, false));
		setISeq(_is.read(iSeq, 1, false));
		setLMid(_is.read(lMid, 2, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(shVersion, "shVersion");
		_ds.display(iSeq, "iSeq");
		_ds.display(lMid, "lMid");
	}
}
