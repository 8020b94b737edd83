/*
 * Describes a file request made of a header, a target id, a type, a string key and a target group
 * id, and converts it to and from the JCE tagged binary format. writeTo writes the five fields
 * under tags 0 to 4 in order, and readFrom reads them back from the same tags. Tags 0 to 3 are
 * required, while tag 4 is optional, so a payload without a target group still decodes. The header
 * is decoded through a static template built on first read and shared by all instances.
 */
package KQQ;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ReqForwardFile extends JceStruct {
	static ReqHeader cache_stHeader = null;
	public ReqHeader stHeader = null;

	public long lToMid = 0;

	public short shType = 0;

	public String strFileKey = "";

	public long ToGrpId = 0;

	/**
	 * Keeps the initial values: a null header, zero numbers and an empty key.
	 */
	public ReqForwardFile() {
		this.setStHeader(this.stHeader);
		this.setLToMid(this.lToMid);
		this.setShType(this.shType);
		this.setStrFileKey(this.strFileKey);
		this.setToGrpId(this.ToGrpId);
	}

	public ReqForwardFile(ReqHeader stHeader, long lToMid, short shType, String strFileKey, long ToGrpId) {
		this.setStHeader(stHeader);
		this.setLToMid(lToMid);
		this.setShType(shType);
		this.setStrFileKey(strFileKey);
		this.setToGrpId(ToGrpId);
	}

	public String className() {
		return "KQQ.ReqForwardFile";
	}

	public ReqHeader getStHeader() {
		return stHeader;
	}

	public void setStHeader(ReqHeader stHeader) {
		this.stHeader = stHeader;
	}

	public long getLToMid() {
		return lToMid;
	}

	public void setLToMid(long lToMid) {
		this.lToMid = lToMid;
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

	public long getToGrpId() {
		return ToGrpId;
	}

	public void setToGrpId(long ToGrpId) {
		this.ToGrpId = ToGrpId;
	}

	public boolean equals(Object o) {
		ReqForwardFile t = (ReqForwardFile) o;
		return (JceUtil.equals(this.stHeader, t.stHeader)) && (JceUtil.equals(this.lToMid, t.lToMid))
				&& (JceUtil.equals(this.shType, t.shType)) && (JceUtil.equals(this.strFileKey, t.strFileKey))
				&& (JceUtil.equals(this.ToGrpId, t.ToGrpId));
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
		_os.write(this.lToMid, 1);
		_os.write(this.shType, 2);
		_os.write(this.strFileKey, 3);
		_os.write(this.ToGrpId, 4);
	}

	public void readFrom(JceInputStream _is) {
		if (null == ReqForwardFile.cache_stHeader) {
			ReqForwardFile.cache_stHeader = new ReqHeader();
		}
		this.setStHeader((ReqHeader) _is.read(ReqForwardFile.cache_stHeader, 0, true));
		this.setLToMid(_is.read(this.lToMid, 1, true));
		this.setShType(_is.read(this.shType, 2, true));
		this.setStrFileKey(_is.readString(3, true));
		// Tag 4 is optional: when the stream lacks it, read returns the value passed in, so
		// ToGrpId keeps whatever it held before readFrom, which is 0 on a fresh instance.
		this.setToGrpId(_is.read(this.ToGrpId, 4, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stHeader, "stHeader");
		_ds.display(this.lToMid, "lToMid");
		_ds.display(this.shType, "shType");
		_ds.display(this.strFileKey, "strFileKey");
		_ds.display(this.ToGrpId, "ToGrpId");
	}

}
