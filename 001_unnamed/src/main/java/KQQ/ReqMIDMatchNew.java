/*
 * Holds a request of a header plus two byte flags and moves it to and from the JCE tagged format
 * under tags 0, 1 and 2. readFrom requires the header and bMatchQQ but treats bMatchMid as
 * optional, so a payload with only tags 0 and 1 still decodes. The header is decoded through a
 * static template that is created on first read and shared by all instances. display prints the
 * three fields by name.
 */
package KQQ;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ReqMIDMatchNew extends JceStruct {
	static ReqHeader cache_stHeader = null;
	public ReqHeader stHeader = null;

	public byte bMatchQQ = 0;

	public byte bMatchMid = 0;

	/**
	 * Leaves the header null and both flags at 0.
	 */
	public ReqMIDMatchNew() {
		this.setStHeader(this.stHeader);
		this.setBMatchQQ(this.bMatchQQ);
		this.setBMatchMid(this.bMatchMid);
	}

	public ReqMIDMatchNew(ReqHeader stHeader, byte bMatchQQ, byte bMatchMid) {
		this.setStHeader(stHeader);
		this.setBMatchQQ(bMatchQQ);
		this.setBMatchMid(bMatchMid);
	}

	public String className() {
		return "KQQ.ReqMIDMatchNew";
	}

	public ReqHeader getStHeader() {
		return stHeader;
	}

	public void setStHeader(ReqHeader stHeader) {
		this.stHeader = stHeader;
	}

	public byte getBMatchQQ() {
		return bMatchQQ;
	}

	public void setBMatchQQ(byte bMatchQQ) {
		this.bMatchQQ = bMatchQQ;
	}

	public byte getBMatchMid() {
		return bMatchMid;
	}

	public void setBMatchMid(byte bMatchMid) {
		this.bMatchMid = bMatchMid;
	}

	public boolean equals(Object o) {
		ReqMIDMatchNew t = (ReqMIDMatchNew) o;
		return (JceUtil.equals(this.stHeader, t.stHeader)) && (JceUtil.equals(this.bMatchQQ, t.bMatchQQ))
				&& (JceUtil.equals(this.bMatchMid, t.bMatchMid));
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
		_os.write(this.bMatchQQ, 1);
		_os.write(this.bMatchMid, 2);
	}

	public void readFrom(JceInputStream _is) {
		if (null == ReqMIDMatchNew.cache_stHeader) {
			ReqMIDMatchNew.cache_stHeader = new ReqHeader();
		}
		this.setStHeader((ReqHeader) _is.read(ReqMIDMatchNew.cache_stHeader, 0, true));
		this.setBMatchQQ(_is.read(this.bMatchQQ, 1, true));
		// If tag 2 is absent, read hands back the value passed in, so bMatchMid keeps its prior
		// value, which is 0 for a new instance.
		this.setBMatchMid(_is.read(this.bMatchMid, 2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stHeader, "stHeader");
		_ds.display(this.bMatchQQ, "bMatchQQ");
		_ds.display(this.bMatchMid, "bMatchMid");
	}

}
