/*
 * Describes a file request made of a header, a source id, a type, a string key and a group id, and
 * converts it to and from the JCE tagged binary format. writeTo writes the five fields under tags
 * 0 to 4 in order, and readFrom reads them back from the same tags. Tags 0 to 3 are required,
 * while tag 4 is optional, so a payload without a group id still decodes. The header is decoded
 * through a static template built on first read and shared by all instances.
 */
package KQQ;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ReqDownLoadFile extends JceStruct {
	static ReqHeader cache_stHeader = null;
	public ReqHeader stHeader = null;

	public long lFromMid = 0;

	public short shType = 0;

	public String strFileKey = "";

	public long GrpId = 0;

	/**
	 * Keeps the initial values: a null header, zero numbers and an empty key.
	 */
	public ReqDownLoadFile() {
		this.setStHeader(this.stHeader);
		this.setLFromMid(this.lFromMid);
		this.setShType(this.shType);
		this.setStrFileKey(this.strFileKey);
		this.setGrpId(this.GrpId);
	}

	public ReqDownLoadFile(ReqHeader stHeader, long lFromMid, short shType, String strFileKey, long GrpId) {
		this.setStHeader(stHeader);
		this.setLFromMid(lFromMid);
		this.setShType(shType);
		this.setStrFileKey(strFileKey);
		this.setGrpId(GrpId);
	}

	public String className() {
		return "KQQ.ReqDownLoadFile";
	}

	public ReqHeader getStHeader() {
		return stHeader;
	}

	public void setStHeader(ReqHeader stHeader) {
		this.stHeader = stHeader;
	}

	public long getLFromMid() {
		return lFromMid;
	}

	public void setLFromMid(long lFromMid) {
		this.lFromMid = lFromMid;
	}

	public short getShType() {
		return shType;
	}

	public void setShType(short shType) {
		this.shType = shType;
	}

	public String getStrFileKey() {
		return strFileKey;
	}

	public void setStrFileKey(String strFileKey) {
		this.strFileKey = strFileKey;
	}

	public long getGrpId() {
		return GrpId;
	}

	public void setGrpId(long GrpId) {
		this.GrpId = GrpId;
	}

	public boolean equals(Object o) {
		ReqDownLoadFile t = (ReqDownLoadFile) o;
		return (JceUtil.equals(this.stHeader, t.stHeader)) && (JceUtil.equals(this.lFromMid, t.lFromMid))
				&& (JceUtil.equals(this.shType, t.shType)) && (JceUtil.equals(this.strFileKey, t.strFileKey))
				&& (JceUtil.equals(this.GrpId, t.GrpId));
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

	/**
	 * Tag numbers and types here must agree with readFrom, or written data will not decode back
	 * into the same fields.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.stHeader, 0);
		_os.write(this.lFromMid, 1);
		_os.write(this.shType, 2);
		_os.write(this.strFileKey, 3);
		_os.write(this.GrpId, 4);
	}

	public void readFrom(JceInputStream _is) {
		if (null == ReqDownLoadFile.cache_stHeader) {
			ReqDownLoadFile.cache_stHeader = new ReqHeader();
		}
		this.setStHeader((ReqHeader) _is.read(ReqDownLoadFile.cache_stHeader, 0, true));
		this.setLFromMid(_is.read(this.lFromMid, 1, true));
		this.setShType(_is.read(this.shType, 2, true));
		this.setStrFileKey(_is.readString(3, true));
		// Tag 4 is optional: when the stream lacks it, read returns the value passed in, so GrpId
		// keeps whatever it held before readFrom, which is 0 on a fresh instance.
		this.setGrpId(_is.read(this.GrpId, 4, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stHeader, "stHeader");
		_ds.display(this.lFromMid, "lFromMid");
		_ds.display(this.shType, "shType");
		_ds.display(this.strFileKey, "strFileKey");
		_ds.display(this.GrpId, "GrpId");
	}

}
