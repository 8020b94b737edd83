/*
 * Decodes and encodes a verify-code check response: a header, a byte bResult, an optional byte
 * array vVerifyCode and an optional String strPrompt, at tags 0 to 3. The header and bResult are
 * required on read. Tags 2 and 3 are read with the required flag off, and writeTo omits each of
 * them when its field is null. A null array or prompt set before writeTo therefore does not appear
 * in the encoded form.
 */
package KQQ;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class RespCheckVerifyCode extends JceStruct {

	static RespHeader cache_stHeader;

	/**
	 * Shared one-byte template that selects the byte-array read for tag 2; it is built once, on
	 * the first decode.
	 */
	static byte[] cache_vVerifyCode;

	public RespHeader stHeader = null;
	public byte bResult = 0;
	public byte[] vVerifyCode = null;
	/**
	 * Starts as an empty string rather than null, so a default object still writes tag 3, while
	 * vVerifyCode starts null and is left out.
	 */
	public String strPrompt = "";

	public String className() {
		return "KQQ.RespCheckVerifyCode";
	}

	public RespCheckVerifyCode() {
		setStHeader(this.stHeader);
		setBResult(this.bResult);
		setVVerifyCode(this.vVerifyCode);
		setStrPrompt(this.strPrompt);
	}

	public RespCheckVerifyCode(RespHeader stHeader, byte bResult, byte[] vVerifyCode, String strPrompt) {
		setStHeader(stHeader);
		setBResult(bResult);
		setVVerifyCode(vVerifyCode);
		setStrPrompt(strPrompt);
	}

	public RespHeader getStHeader() {
		return this.stHeader;
	}

	public void setStHeader(RespHeader stHeader) {
		this.stHeader = stHeader;
	}

	public byte getBResult() {
		return this.bResult;
	}

	public void setBResult(byte bResult) {
		this.bResult = bResult;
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

	@Override
	public boolean equals(Object o) {
		RespCheckVerifyCode t = (RespCheckVerifyCode) o;
		return (JceUtil.equals(this.stHeader, t.stHeader)) && (JceUtil.equals(this.bResult, t.bResult))
				&& (JceUtil.equals(this.vVerifyCode, t.vVerifyCode)) && (JceUtil.equals(this.strPrompt, t.strPrompt));
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.stHeader, 0);
		_os.write(this.bResult, 1);
		// Skipping null fields keeps them off the stream; readFrom accepts their absence because
		// tags 2 and 3 are optional there.
		if (this.vVerifyCode != null) {
			_os.write(this.vVerifyCode, 2);
		}
		if (this.strPrompt != null) {
			_os.write(this.strPrompt, 3);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		if (cache_stHeader == null) {
			cache_stHeader = new RespHeader();
		}
		setStHeader((RespHeader) _is.read(cache_stHeader, 0, true));

		setBResult(_is.read(this.bResult, 1, true));

		if (cache_vVerifyCode == null) {
			cache_vVerifyCode = new byte[1];
			byte sampleByte = 0;
			cache_vVerifyCode[0] = sampleByte;
		}
		setVVerifyCode(_is.read(cache_vVerifyCode, 2, false));

		setStrPrompt(_is.readString(3, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stHeader, "stHeader");
		_ds.display(this.bResult, "bResult");
		_ds.display(this.vVerifyCode, "vVerifyCode");
		_ds.display(this.strPrompt, "strPrompt");
	}
}
