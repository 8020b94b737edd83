/*
 * Carries a long ConfirmCode and a raw byte array simpleUserInfo in the Jce binary format, with no
 * header struct. writeTo puts ConfirmCode at tag 0 and the bytes at tag 1. readFrom reads both
 * back as required tags in the same order.
 */
package KQQ;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class RespBumpForOtherMIDV2 extends JceStruct {

	/**
	 * One-byte template array that selects the byte-array overload of read; it is created on the
	 * first decode and shared by all instances.
	 */
	static byte[] cache_simpleUserInfo;

	public long ConfirmCode = 0L;

	/**
	 * Stored by reference: the setter and getter keep and hand out the same array object, so a
	 * caller that changes it changes this struct.
	 */
	public byte[] simpleUserInfo = null;

	public String className() {
		return "KQQ.RespBumpForOtherMIDV2";
	}

	public RespBumpForOtherMIDV2() {
		setConfirmCode(this.ConfirmCode);
		setSimpleUserInfo(this.simpleUserInfo);
	}

	public RespBumpForOtherMIDV2(long ConfirmCode, byte[] simpleUserInfo) {
		setConfirmCode(ConfirmCode);
		setSimpleUserInfo(simpleUserInfo);
	}

	public long getConfirmCode() {
		return this.ConfirmCode;
	}

	public void setConfirmCode(long ConfirmCode) {
		this.ConfirmCode = ConfirmCode;
	}

	public byte[] getSimpleUserInfo() {
		return this.simpleUserInfo;
	}

	public void setSimpleUserInfo(byte[] simpleUserInfo) {
		this.simpleUserInfo = simpleUserInfo;
	}

	@Override
	public boolean equals(Object o) {
		RespBumpForOtherMIDV2 t = (RespBumpForOtherMIDV2) o;
		return (JceUtil.equals(this.ConfirmCode, t.ConfirmCode)) && (JceUtil.equals(this.simpleUserInfo, t.simpleUserInfo));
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
		_os.write(this.ConfirmCode, 0);
		_os.write(this.simpleUserInfo, 1);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		setConfirmCode(_is.read(this.ConfirmCode, 0, true));

		// The template's single zero byte has no meaning of its own; only the array type steers
		// the read.
		if (cache_simpleUserInfo == null) {
			cache_simpleUserInfo = new byte[1];
			byte sampleByte = 0;
			cache_simpleUserInfo[0] = sampleByte;
		}
		setSimpleUserInfo(_is.read(cache_simpleUserInfo, 1, true));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.ConfirmCode, "ConfirmCode");
		_ds.display(this.simpleUserInfo, "simpleUserInfo");
	}
}
