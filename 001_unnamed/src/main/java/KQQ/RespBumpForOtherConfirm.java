/*
 * Holds a response header and a long OtherMID and moves them to and from the Jce binary format.
 * writeTo puts the header at tag 0 and OtherMID at tag 1. readFrom reads the same tags back in
 * that order, both as required fields, so the two methods must keep their tag numbers in step.
 */
package KQQ;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class RespBumpForOtherConfirm extends JceStruct {

	/**
	 * Template shared by every instance and built once on the first readFrom, so the stream knows
	 * which struct type to decode at tag 0.
	 */
	static RespHeader cache_stHeader;

	public RespHeader stHeader = null;
	public long OtherMID = 0L;

	public String className() {
		return "KQQ.RespBumpForOtherConfirm";
	}

	/**
	 * Passes each field's own initial value through its setter, so a new object keeps a null
	 * header and an OtherMID of 0.
	 */
	public RespBumpForOtherConfirm() {
		setStHeader(this.stHeader);
		setOtherMID(this.OtherMID);
	}

	public RespBumpForOtherConfirm(RespHeader stHeader, long OtherMID) {
		setStHeader(stHeader);
		setOtherMID(OtherMID);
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

	@Override
	public boolean equals(Object o) {
		RespBumpForOtherConfirm t = (RespBumpForOtherConfirm) o;
		return (JceUtil.equals(this.stHeader, t.stHeader)) && (JceUtil.equals(this.OtherMID, t.OtherMID));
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
	}

	@Override
	public void readFrom(JceInputStream _is) {
		if (cache_stHeader == null) {
			cache_stHeader = new RespHeader();
		}
	
		setStHeader((RespHeader) _is.read(cache_stHeader, 0, true));

		setOtherMID(_is.read(this.OtherMID, 1, true));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stHeader, "stHeader");
		_ds.display(this.OtherMID, "OtherMID");
	}
}
