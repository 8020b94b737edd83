/*
 * Holds a version number and an id, which ReqDelFriend, ReqDownLoadFile and several other requests
 * here carry at tag 0. It serializes both values with the JCE tagged format under tags 0 and 1. It
 * has no nested structs, so readFrom reads both values directly without template caches.
 */
package KQQ;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ReqHeader extends JceStruct {
	public short shVersion = 0;

	public long lMID = 0;

	public ReqHeader() {
		this.setShVersion(this.shVersion);
		this.setLMID(this.lMID);
	}

	public ReqHeader(short shVersion, long lMID) {
		this.setShVersion(shVersion);
		this.setLMID(lMID);
	}

	public String className() {
		return "KQQ.ReqHeader";
	}

	public short getShVersion() {
		return shVersion;
	}

	public void setShVersion(short shVersion) {
		this.shVersion = shVersion;
	}

	public long getLMID() {
		return lMID;
	}

	public void setLMID(long lMID) {
		this.lMID = lMID;
	}

	public boolean equals(Object o) {
		ReqHeader t = (ReqHeader) o;
		return (JceUtil.equals(this.shVersion, t.shVersion)) && (JceUtil.equals(this.lMID, t.lMID));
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
		_os.write(this.shVersion, 0);
		_os.write(this.lMID, 1);
	}

	/**
	 * Both tags are required; the current field values passed to read only tell it which primitive
	 * type to decode.
	 */
	public void readFrom(JceInputStream _is) {
		this.setShVersion(_is.read(this.shVersion, 0, true));
		this.setLMID(_is.read(this.lMID, 1, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.shVersion, "shVersion");
		_ds.display(this.lMID, "lMID");
	}

}
