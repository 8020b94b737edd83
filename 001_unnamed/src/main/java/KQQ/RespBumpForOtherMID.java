/*
 * Encodes and decodes a response made of a header plus two longs, OtherMID and ConfirmCode, in the
 * Jce binary format. writeTo emits tags 0, 1 and 2 in that order. readFrom reads the same three
 * tags back as required fields through the setters, so a new field needs its own tag in both
 * methods.
 */
package KQQ;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class RespBumpForOtherMID extends JceStruct {

	/**
	 * Lazily built template telling the stream to decode tag 0 as a RespHeader; because it is
	 * static, one instance serves every object.
	 */
	static RespHeader cache_stHeader;

	public RespHeader stHeader = null;
	public long OtherMID = 0L;
	public long ConfirmCode = 0L;

	public String className() {
		return "KQQ.RespBumpForOtherMID";
	}

	public RespBumpForOtherMID() {
		setStHeader(this.stHeader);
		setOtherMID(this.OtherMID);
		setConfirmCode(this.ConfirmCode);
	}

	public RespBumpForOtherMID(RespHeader stHeader, long OtherMID, long ConfirmCode) {
		setStHeader(stHeader);
		setOtherMID(OtherMID);
		setConfirmCode(ConfirmCode);
	}

	public RespHeader getStHeader() {
		return this.stHeader;
	}

	public void setStHeader(RespHeader stHeader) {
		this.stHeader = stHeader;
	}

	public long getOtherMID() {
		return this.OtherMID;
	}

	public void setOtherMID(long OtherMID) {
		this.OtherMID = OtherMID;
	}

	public long getConfirmCode() {
		return this.ConfirmCode;
	}

	public void setConfirmCode(long ConfirmCode) {
		this.ConfirmCode = ConfirmCode;
	}

	@Override
	public boolean equals(Object o) {
		// Compares header, OtherMID and ConfirmCode with JceUtil.equals; the cast throws
		// ClassCastException when o is another type.
		RespBumpForOtherMID t = (RespBumpForOtherMID) o;
		return (JceUtil.equals(this.stHeader, t.stHeader)) && (JceUtil.equals(this.OtherMID, t.OtherMID))
				&& (JceUtil.equals(this.ConfirmCode, t.ConfirmCode));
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
		_os.write(this.OtherMID, 1);
		_os.write(this.ConfirmCode, 2);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		if (cache_stHeader == null) {
			cache_stHeader = new RespHeader();
		}
		setStHeader((RespHeader) _is.read(cache_stHeader, 0, true));

		// Passing the current field value selects the long overload of read.
		setOtherMID(_is.read(this.OtherMID, 1, true));

		setConfirmCode(_is.read(this.ConfirmCode, 2, true));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stHeader, "stHeader");
		_ds.display(this.OtherMID, "OtherMID");
		_ds.display(this.ConfirmCode, "ConfirmCode");
	}
}
