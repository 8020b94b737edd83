/*
 * Bundles a bump time, a CoordinateItemV2 position, the user's IdInfo, a UI version byte and an
 * opaque byte array, and encodes them with JCE under tags 0 through 4 in field order. readFrom
 * reads the same five tags, all required, so a message missing any of them fails to decode. Struct
 * and array fields are decoded through static prototypes created lazily on the first read and
 * shared by every instance.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSGetNearbyFriends extends JceStruct implements Cloneable {
	public long BumpTime = 0L;
	public CoordinateItemV2 Pos = null;
	public IdInfo usrid = null;
	public byte UIVersion = 0;
	public byte[] simpleUserInfov2 = null;

	public String className() {
		return "QXIN.CSGetNearbyFriends";
	}

	public String fullClassName() {
		return "QXIN.CSGetNearbyFriends";
	}

	public CSGetNearbyFriends() {
		setBumpTime(this.BumpTime);
		setPos(this.Pos);
		setUsrid(this.usrid);
		setUIVersion(this.UIVersion);
		setSimpleUserInfov2(this.simpleUserInfov2);
	}

	public CSGetNearbyFriends(long bumpTime, CoordinateItemV2 pos,
			IdInfo usrid, byte uiVersion, byte[] simpleUserInfov2) {
		setBumpTime(bumpTime);
		setPos(pos);
		setUsrid(usrid);
		setUIVersion(uiVersion);
		setSimpleUserInfov2(simpleUserInfov2);
	}

	public long getBumpTime() {
		return this.BumpTime;
	}

	public void setBumpTime(long bumpTime) {
		this.BumpTime = bumpTime;
	}

	public CoordinateItemV2 getPos() {
		return this.Pos;
	}

	public void setPos(CoordinateItemV2 pos) {
		this.Pos = pos;
	}

	public IdInfo getUsrid() {
		return this.usrid;
	}

	public void setUsrid(IdInfo usrid) {
		this.usrid = usrid;
	}

	public byte getUIVersion() {
		return this.UIVersion;
	}

	public void setUIVersion(byte uiVersion) {
		this.UIVersion = uiVersion;
	}

	public byte[] getSimpleUserInfov2() {
		return this.simpleUserInfov2;
	}

	public void setSimpleUserInfov2(byte[] simpleUserInfov2) {
		this.simpleUserInfov2 = simpleUserInfov2;
	}

	public boolean equals(Object obj) {
		// A null argument yields false. Otherwise all five fields must match pairwise, each
		// through the JceUtil.equals overload for its type.
		if (obj == null)
			return false;
		CSGetNearbyFriends other = (CSGetNearbyFriends) obj;
		return (JceUtil.equals(this.BumpTime,
				other.BumpTime))
				&& (JceUtil.equals(this.Pos, other.Pos))
				&& (JceUtil.equals(this.usrid, other.usrid))
				&& (JceUtil.equals(this.UIVersion,
						other.UIVersion))
				&& (JceUtil.equals(this.simpleUserInfov2,
						other.simpleUserInfov2));
	}

	/**
	 * Returns 0 for every instance after printing an exception it throws and catches itself.
	 */
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object copy = null;
		try {
			copy = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return copy;
	}

	public void writeTo(JceOutputStream out) {
		// Tag numbers here must stay identical to those in readFrom, because each field is matched
		// on decode by its tag; for example, UIVersion is written and read as tag 3.
		out.write(this.BumpTime, 0);
		out.write(this.Pos, 1);
		out.write(this.usrid, 2);
		out.write(this.UIVersion, 3);
		out.write(this.simpleUserInfov2, 4);
	}

	static CoordinateItemV2 cache_Pos;
	static IdInfo cache_usrid;
	static byte[] cache_simpleUserInfov2;

	public void readFrom(JceInputStream in) {
		// The current field value is passed to pick the long overload of read. Because tag 0 is
		// required, the stored value is the one read from the stream.
		setBumpTime(in.read(this.BumpTime, 0, true));
		if (cache_Pos == null) {
			cache_Pos = new CoordinateItemV2();
		}
		setPos((CoordinateItemV2) in.read(cache_Pos,
				1, true));
		if (cache_usrid == null) {
			cache_usrid = new IdInfo();
		}
		setUsrid((IdInfo) in.read(cache_usrid, 2, true));
		// As with BumpTime, the byte field only selects the overload, and required tag 3 supplies
		// the value.
		setUIVersion(in.read(this.UIVersion, 3, true));
		// The single zero byte is a type template for the array read; simpleUserInfov2 is set to
		// the array that read returns for tag 4.
		if (cache_simpleUserInfov2 == null) {
			cache_simpleUserInfov2 = new byte[1];
			cache_simpleUserInfov2[0] = 0;
		}
		setSimpleUserInfov2(in.read(cache_simpleUserInfov2, 4, true));
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer displayer = new JceDisplayer(sb,
				level);
		displayer.display(this.BumpTime, "BumpTime");
		displayer.display(this.Pos, "Pos");
		displayer.display(this.usrid, "usrid");
		displayer.display(this.UIVersion, "UIVersion");
		displayer.display(this.simpleUserInfov2,
				"simpleUserInfov2");
	}
}
