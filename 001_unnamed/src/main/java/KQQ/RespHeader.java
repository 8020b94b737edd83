/*
 * Holds the common reply header of a version, an ID, a reply code and a result text, and converts
 * it to and from the JCE tagged format. writeTo puts the four fields at tags 0 to 3, and readFrom
 * reads the same tags back through the setters, so the two must keep the same tag numbers. display
 * renders the fields as text in the same order. The other reply types here embed this header as
 * their tag-0 field.
 */
package KQQ;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class RespHeader extends JceStruct{

	public String className()
	{
		return "KQQ.RespHeader";
	}

	public short shVersion = 0;
	public long lMID = 0;
	public int iReplyCode = 0;
	public String strResult = "";

	/**
	 * Runs the field defaults (0, 0, 0 and an empty string) through the setters, leaving a header
	 * with an empty result text.
	 */
	public RespHeader() {
	setShVersion(this.shVersion);
	setLMID(this.lMID);
	setIReplyCode(this.iReplyCode);
	setStrResult(this.strResult);
}

	public RespHeader(short shVersion, long lMID, int iReplyCode, String strResult) {
	setShVersion(shVersion);
	setLMID(lMID);
	setIReplyCode(iReplyCode);
	setStrResult(strResult);
}

	public short getShVersion() {
	return this.shVersion;
}

	public void setShVersion(short shVersion) {
	this.shVersion = shVersion;
}

	public long getLMID() {
	return this.lMID;
}

	public void setLMID(long lMID) {
	this.lMID = lMID;
}

	public int getIReplyCode() {
	return this.iReplyCode;
}

	public void setIReplyCode(int iReplyCode) {
	this.iReplyCode = iReplyCode;
}

	public String getStrResult() {
	return this.strResult;
}

	public void setStrResult(String strResult) {
	this.strResult = strResult;
}

	public boolean equals(Object o) {
		RespHeader t = (RespHeader) o;
	return (
			JceUtil.equals(this.shVersion, t.shVersion) && 
			JceUtil.equals(this.lMID, t.lMID) && 
			JceUtil.equals(this.iReplyCode, t.iReplyCode) && 
			JceUtil.equals(this.strResult, t.strResult));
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
	_os.write(this.shVersion, 0);
	_os.write(this.lMID, 1);
	_os.write(this.iReplyCode, 2);
		// A null result text is left off the stream entirely; readFrom reads tag 3 as optional, so
		// its absence does not stop decoding.
		if (null != this.strResult) {
		_os.write(this.strResult, 3);
	}
}

	public void readFrom(JceInputStream _is) {
	setShVersion(_is.read(this.shVersion, 0, true));
	setLMID(_is.read(this.lMID, 1, true));
	setIReplyCode(_is.read(this.iReplyCode, 2, true));
	setStrResult(_is.readString(3, false));
}

	public void display(StringBuilder _os, int _level) {
	JceDisplayer _ds = new JceDisplayer(_os, _level);
	_ds.display(this.shVersion, "shVersion");
	_ds.display(this.lMID, "lMID");
	_ds.display(this.iReplyCode, "iReplyCode");
	_ds.display(this.strResult, "strResult");
}

}
