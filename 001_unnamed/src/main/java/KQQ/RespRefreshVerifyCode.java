/*
 * Reply to a request for a fresh verify code: a header, a type byte, the code as raw bytes and a
 * prompt text at JCE tags 0 to 3. writeTo and readFrom walk the tags in the same order; the first
 * three are required on read and the prompt is optional. Prototypes for the header and the byte
 * array are built once on the first readFrom and shared by every instance.
 */
package KQQ;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class RespRefreshVerifyCode extends JceStruct{

	public String className()
	{
		return "KQQ.RespRefreshVerifyCode";
	}

	static RespHeader cache_stHeader;
	static byte[] cache_vVerifyCode;
	public RespHeader stHeader = null;
	/**
	 * Single byte read from tag 1 as a scalar, unlike vVerifyCode, which is a byte sequence at tag
	 * 2.
	 */
	public byte bType = 0;
	public byte[] vVerifyCode = null;
	public String strPrompt = "";

	/**
	 * A default instance has a null header, null code bytes, type 0 and an empty prompt.
	 */
	public RespRefreshVerifyCode() {
	setStHeader(this.stHeader);
	setBType(this.bType);
	setVVerifyCode(this.vVerifyCode);
	setStrPrompt(this.strPrompt);
}

	public RespRefreshVerifyCode(RespHeader stHeader, byte bType, byte[] vVerifyCode, String strPrompt) {
	setStHeader(stHeader);
	setBType(bType);
	setVVerifyCode(vVerifyCode);
	setStrPrompt(strPrompt);
}

	public RespHeader getStHeader() {
	return this.stHeader;
}

	public void setStHeader(RespHeader stHeader) {
	this.stHeader = stHeader;
}

	public byte getBType() {
	return this.bType;
}

	public void setBType(byte bType) {
	this.bType = bType;
}

	public byte[] getVVerifyCode() {
	return this.vVerifyCode;
}

	public void setVVerifyCode(byte[] vVerifyCode) {
	this.vVerifyCode = vVerifyCode;
}

	public String getStrPrompt() {
	return this.strPrompt;
}

	public void setStrPrompt(String strPrompt) {
	this.strPrompt = strPrompt;
}

	public boolean equals(Object o) {
		RespRefreshVerifyCode t = (RespRefreshVerifyCode) o;
	return (
			JceUtil.equals(this.stHeader, t.stHeader) && 
			JceUtil.equals(this.bType, t.bType) && 
			JceUtil.equals(this.vVerifyCode, t.vVerifyCode) && 
			JceUtil.equals(this.strPrompt, t.strPrompt));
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
	_os.write(this.bType, 1);
	_os.write(this.vVerifyCode, 2);
		// A null prompt is omitted from the stream, which readFrom allows because tag 3 is
		// optional there.
		if (null != this.strPrompt) {
		_os.write(this.strPrompt, 3);
	}
}

	public void readFrom(JceInputStream _is) {
		if(null == cache_stHeader){
			cache_stHeader = new RespHeader();
		}		setStHeader((RespHeader) _is.read(cache_stHeader, 0, true));
	setBType(_is.read(this.bType, 1, true));
		// The one-element array only marks tag 2 as bytes for the stream; its zero content is a
		// placeholder for the type.
		if(null == cache_vVerifyCode){
			cache_vVerifyCode = new byte[1];
			byte _item;
			_item = (byte) 0;
			cache_vVerifyCode[0] = _item;
		}		setVVerifyCode((byte[])_is.read(cache_vVerifyCode, 2, true));
	setStrPrompt(_is.readString(3, false));
}

	public void display(StringBuilder _os, int _level) {
	JceDisplayer _ds = new JceDisplayer(_os, _level);
	_ds.display(this.stHeader, "stHeader");
	_ds.display(this.bType, "bType");
	_ds.display(this.vVerifyCode, "vVerifyCode");
	_ds.display(this.strPrompt, "strPrompt");
}

}
