/*
 * Carries a response header of a short, an int, a long, a second int and a result string, encoded
 * in the Jce tagged format under tags 0 to 4. It has no nested structs, so it keeps no static
 * prototypes. The four numeric fields are required on read. The string at tag 4 is written only
 * when non-null and read as optional, so both sides accept a header without it.
 */
package KQQ;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class RespAbiHeader extends JceStruct {

	public short shVersion = 0;

	public int iSeq = 0;

	public long lMid = 0L;

	public int iReplyCode = 0;

	/**
	 * Starts as an empty string, so a default header still writes tag 4.
	 */
	public String strResult = "";

	public String className() {
		return "KQQ.RespAbiHeader";
	}

	public RespAbiHeader() {
		setShVersion(shVersion);
		setISeq(iSeq);
		setLMid(lMid);
		setIReplyCode(iReplyCode);
		setStrResult(strResult);
	}

	public RespAbiHeader(short shVersion, int iSeq, long lMid, int iReplyCode, String strResult) {
		setShVersion(shVersion);
		setISeq(iSeq);
		setLMid(lMid);
		setIReplyCode(iReplyCode);
		setStrResult(strResult);
	}

	public short getShVersion() {
		return shVersion;
	}

	public void setShVersion(short shVersion) {
		this.shVersion = shVersion;
	}

	public int getISeq() {
		return iSeq;
	}

	public void setISeq(int iSeq) {
		this.iSeq = iSeq;
	}

	public long getLMid() {
		return lMid;
	}

	public void setLMid(long lMid) {
		this.lMid = lMid;
	}

	public int getIReplyCode() {
		return iReplyCode;
	}

	public void setIReplyCode(int iReplyCode) {
		this.iReplyCode = iReplyCode;
	}

	public String getStrResult() {
		return strResult;
	}

	public void setStrResult(String strResult) {
		this.strResult = strResult;
	}

	public boolean equals(Object o) {
		RespAbiHeader t = (RespAbiHeader) o;
		// All five fields must match for two headers to be equal.
		return JceUtil.equals(this.shVersion, t.shVersion) &&
				JceUtil.equals(this.iSeq, t.iSeq) &&
				JceUtil.equals(this.lMid, t.lMid) &&
				JceUtil.equals(this.iReplyCode, t.iReplyCode) &&
				JceUtil.equals(this.strResult, t.strResult)
				;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(shVersion, 0);
		_os.write(iSeq, 1);
		_os.write(lMid, 2);
		_os.write(iReplyCode, 3);
		// A null result string is dropped rather than written; for example, strResult = null emits
		// only tags 0 to 3.
		if (strResult != null) {
			_os.write(strResult, 4);
		}
	}

	public void readFrom(JceInputStream _is) {
		// Each numeric read passes the current field as its default, but the tags are required, so
		// they must be present anyway.
		setShVersion((short) (_is.read(shVersion, 0, true)));
		setISeq((int) (_is.read(iSeq, 1, true)));
		setLMid((long) (_is.read(lMid, 2, true)));
		setIReplyCode((int) (_is.read(iReplyCode, 3, true)));
		// Optional, which pairs with the conditional write in writeTo.
		setStrResult(_is.readString(4, false));

	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(shVersion, "shVersion");
		_ds.display(iSeq, "iSeq");
		_ds.display(lMid, "lMid");
		_ds.display(iReplyCode, "iReplyCode");
		_ds.display(strResult, "strResult");
	}
}
