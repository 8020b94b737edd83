/*
 * Carries a request made of a header and one numeric obj_uin value, and moves it to and from a JCE
 * stream. writeTo puts the header under tag 0 and obj_uin under tag 1, and readFrom reads them
 * back from the same tags, so both methods must keep that tag order in step.
 */
package miroTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ReqProfile extends JceStruct {

	public PengyouReqHeader stHeader 	= null;
	public long obj_uin					= 0;

	public String className() {
		return "miroTia.ReqProfile";
	}

	public ReqProfile() {
		setStHeader(stHeader);
		setObj_uin(obj_uin);
	}

	public ReqProfile(PengyouReqHeader stHeader, long obj_uin) {
		setStHeader(stHeader);
		setObj_uin(obj_uin);
	}

	public PengyouReqHeader getStHeader() {
		return stHeader;
	}

	public void setStHeader(PengyouReqHeader stHeader) {
		this.stHeader = stHeader;
	}

	public long getObj_uin() {
		return obj_uin;
	}

	public void setObj_uin(long obj_uin) {
		this.obj_uin = obj_uin;
	}

	public boolean equals(Object o) {
		ReqProfile t = (ReqProfile) o;
		return (JceUtil.equals(stHeader, t.stHeader))
			&& (JceUtil.equals(obj_uin, t.obj_uin));
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			// If cloning is refused, this assert fires only with assertions enabled; otherwise the
			// method returns null.
			assert false; 
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(stHeader, 0);
		_os.write(obj_uin, 1);
	}

	/**
	 * Shared by every instance: built on the first readFrom call, then reused as the sample header
	 * passed to read for tag 0.
	 */
	static PengyouReqHeader cache_stHeader = null;

	public void readFrom(JceInputStream _is) {
		if (cache_stHeader == null) {
			cache_stHeader = new PengyouReqHeader();
		}
		setStHeader((PengyouReqHeader) _is.read(cache_stHeader, 0, true));
		setObj_uin(_is.read(obj_uin, 1, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stHeader, "stHeader");
		_ds.display(obj_uin, "obj_uin");
	}

}
