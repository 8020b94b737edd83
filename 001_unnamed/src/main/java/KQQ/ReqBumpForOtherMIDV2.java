/*
 * Holds a request of five values (a time, a position, an id, a version byte and an opaque byte
 * array) and moves them to and from the JCE tagged binary format. writeTo emits each field under a
 * fixed tag from 0 to 4, and readFrom reads the same tags back. Both methods must keep the same
 * tag numbers for data to round-trip. The static cache fields are built on the first read and
 * serve only as type templates for the decoder.
 */
package KQQ;

import QXIN.CoordinateItemV2;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ReqBumpForOtherMIDV2 extends JceStruct {
	public long BumpTime = 0;

	/**
	 * Created lazily by readFrom and shared by all instances; it tells the decoder which struct
	 * type to build for tag 1.
	 */
	static CoordinateItemV2 cache_Pos = null;
	public CoordinateItemV2 Pos = null;

	public long lMID = 0;

	public byte UIVersion = 0;

	static byte[] cache_simpleUserInfo = null;
	public byte[] simpleUserInfo = null;

	/**
	 * Calls each setter with the field's own initial value, so a new instance keeps 0 for the
	 * numbers and null for Pos and simpleUserInfo.
	 */
	public ReqBumpForOtherMIDV2() {
		this.setBumpTime(this.BumpTime);
		this.setPos(this.Pos);
		this.setLMID(this.lMID);
		this.setUIVersion(this.UIVersion);
		this.setSimpleUserInfo(this.simpleUserInfo);
	}

	public ReqBumpForOtherMIDV2(long BumpTime, CoordinateItemV2 Pos, long lMID, byte UIVersion, byte[] simpleUserInfo) {
		this.setBumpTime(BumpTime);
		this.setPos(Pos);
		this.setLMID(lMID);
		this.setUIVersion(UIVersion);
		this.setSimpleUserInfo(simpleUserInfo);
	}

	public String className() {
		return "KQQ.ReqBumpForOtherMIDV2";
	}

	public long getBumpTime() {
		return BumpTime;
	}

	public void setBumpTime(long BumpTime) {
		this.BumpTime = BumpTime;
	}

	public CoordinateItemV2 getPos() {
		return Pos;
	}

	public void setPos(CoordinateItemV2 Pos) {
		this.Pos = Pos;
	}

	public long getLMID() {
		return lMID;
	}

	public void setLMID(long lMID) {
		this.lMID = lMID;
	}

	public byte getUIVersion() {
		return UIVersion;
	}

	public void setUIVersion(byte UIVersion) {
		this.UIVersion = UIVersion;
	}

	public byte[] getSimpleUserInfo() {
		return simpleUserInfo;
	}

	public void setSimpleUserInfo(byte[] simpleUserInfo) {
		this.simpleUserInfo = simpleUserInfo;
	}

	public boolean equals(Object o) {
		ReqBumpForOtherMIDV2 t = (ReqBumpForOtherMIDV2) o;
		return (JceUtil.equals(this.BumpTime, t.BumpTime)) && (JceUtil.equals(this.Pos, t.Pos))
				&& (JceUtil.equals(this.lMID, t.lMID)) && (JceUtil.equals(this.UIVersion, t.UIVersion))
				&& (JceUtil.equals(this.simpleUserInfo, t.simpleUserInfo));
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

	public void writeTo(JceOutputStream _os) {
		_os.write(this.BumpTime, 0);
		_os.write(this.Pos, 1);
		_os.write(this.lMID, 2);
		_os.write(this.UIVersion, 3);
		_os.write(this.simpleUserInfo, 4);
	}

	/**
	 * Every tag is read as required, so input that lacks any of tags 0 to 4 fails to decode
	 * instead of keeping the current value.
	 */
	public void readFrom(JceInputStream _is) {
		this.setBumpTime(_is.read(this.BumpTime, 0, true));
		if (null == cache_Pos) {
			cache_Pos = new CoordinateItemV2();
		}
		this.setPos((CoordinateItemV2) _is.read(cache_Pos, 1, true));
		this.setLMID(_is.read(this.lMID, 2, true));
		this.setUIVersion(_is.read(this.UIVersion, 3, true));
		// The one-element zero array only signals to the decoder that tag 4 holds a byte array.
		if (null == cache_simpleUserInfo) {
			cache_simpleUserInfo = new byte[1];
			byte defaultByte = 0;
			cache_simpleUserInfo[0] = defaultByte;
		}
		this.setSimpleUserInfo(_is.read(cache_simpleUserInfo, 4, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.BumpTime, "BumpTime");
		_ds.display(this.Pos, "Pos");
		_ds.display(this.lMID, "lMID");
		_ds.display(this.UIVersion, "UIVersion");
		_ds.display(this.simpleUserInfo, "simpleUserInfo");
	}

}
