/*
 * Reply to a file upload request: a header, a URL, a file key and a one-byte upload mode at JCE
 * tags 0 to 3. writeTo writes all four without any null checks, while readFrom requires tags 0 to
 * 2 and treats the mode byte as optional. The header prototype is created on the first read and
 * shared by every instance.
 */
package KQQ;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class RespUpLoadFile extends JceStruct{

	public String className()
	{
		return "KQQ.RespUpLoadFile";
	}

	static RespHeader cache_stHeader;
	public RespHeader stHeader = null;
	public String strUrl = "";
	public String strFileKey = "";
	/**
	 * Defaults to 0, the value readFrom keeps when tag 3 is absent.
	 */
	public byte UpLoadWay = 0;

	public RespUpLoadFile() {
	setStHeader(this.stHeader);
	setStrUrl(this.strUrl);
	setStrFileKey(this.strFileKey);
	setUpLoadWay(this.UpLoadWay);
}

	public RespUpLoadFile(RespHeader stHeader, String strUrl, String strFileKey, byte UpLoadWay) {
	setStHeader(stHeader);
	setStrUrl(strUrl);
	setStrFileKey(strFileKey);
	setUpLoadWay(UpLoadWay);
}

	public RespHeader getStHeader() {
	return this.stHeader;
}

	public void setStHeader(RespHeader stHeader) {
	this.stHeader = stHeader;
}

	public String getStrUrl() {
	return this.strUrl;
}

	public void setStrUrl(String strUrl) {
	this.strUrl = strUrl;
}

	public String getStrFileKey() {
	return this.strFileKey;
}

	public void setStrFileKey(String strFileKey) {
	this.strFileKey = strFileKey;
}

	public byte getUpLoadWay() {
	return this.UpLoadWay;
}

	public void setUpLoadWay(byte UpLoadWay) {
	this.UpLoadWay = UpLoadWay;
}

	public boolean equals(Object o) {
		RespUpLoadFile t = (RespUpLoadFile) o;
	return (
			JceUtil.equals(this.stHeader, t.stHeader) && 
			JceUtil.equals(this.strUrl, t.strUrl) && 
			JceUtil.equals(this.strFileKey, t.strFileKey) && 
			JceUtil.equals(this.UpLoadWay, t.UpLoadWay));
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
	_os.write(this.stHeader, 0);
	// Both strings are written without a null check, and readFrom reads them back as required
	// tags.
	_os.write(this.strUrl, 1);
	_os.write(this.strFileKey, 2);
	_os.write(this.UpLoadWay, 3);
}

	public void readFrom(JceInputStream _is) {
		if(null == cache_stHeader){
			cache_stHeader = new RespHeader();
		}		setStHeader((RespHeader) _is.read(cache_stHeader, 0, true));
	setStrUrl(_is.readString(1, true));
	setStrFileKey(_is.readString(2, true));
	// Passing the current UpLoadWay as the fallback means a stream without tag 3 leaves the
	// existing value, 0 for a new instance, in place.
	setUpLoadWay(_is.read(this.UpLoadWay, 3, false));
}

	public void display(StringBuilder _os, int _level) {
	JceDisplayer _ds = new JceDisplayer(_os, _level);
	_ds.display(this.stHeader, "stHeader");
	_ds.display(this.strUrl, "strUrl");
	_ds.display(this.strFileKey, "strFileKey");
	_ds.display(this.UpLoadWay, "UpLoadWay");
}

}
