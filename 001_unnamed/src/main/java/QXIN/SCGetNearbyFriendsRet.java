/*
 * Carries nearby-user search results: a byte protocol version and a list of byte arrays, one per
 * user, kept in encoded form. writeTo puts the version at tag 0 and the list at tag 1, and
 * readFrom reads both back as required fields in that order. The byte arrays are not decoded here;
 * per its field note, UIVersion records the JCE protocol version the entries use.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

// 搜索附近用户
public final class SCGetNearbyFriendsRet extends JceStruct implements
		Cloneable {

	/**
	 * Prototype list holding one single-byte array, created on the first readFrom and shared by
	 * all instances; it tells the stream that tag 1 is a list of byte arrays.
	 */
	static ArrayList<byte[]> simpleUserInfoV2ListCache;

	// 附近用户列表JCE协议版本号

	public byte UIVersion = 0;

	// 附近用户列表

	public ArrayList<byte[]> simpleUserInfoV2List = null;

	public String className() {
		return "QXIN.SCGetNearbyFriendsRet";
	}

	public String fullClassName() {
		return "QXIN.SCGetNearbyFriendsRet";
	}

	public SCGetNearbyFriendsRet() {
		setUIVersion(this.UIVersion);
		setSimpleUserInfoV2List(this.simpleUserInfoV2List);
	}

	public SCGetNearbyFriendsRet(byte UIVersion,
			ArrayList<byte[]> simpleUserInfoV2List) {
		setUIVersion(UIVersion);
		setSimpleUserInfoV2List(simpleUserInfoV2List);
	}

	public byte getUIVersion() {
		return UIVersion;
	}

	public void setUIVersion(byte UIVersion) {
		this.UIVersion = UIVersion;
	}

	public ArrayList<byte[]> getSimpleUserInfoV2List() {
		return simpleUserInfoV2List;
	}

	public void setSimpleUserInfoV2List(ArrayList<byte[]> simpleUserInfoV2List) {
		this.simpleUserInfoV2List = simpleUserInfoV2List;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		SCGetNearbyFriendsRet t = (SCGetNearbyFriendsRet) o;
		// Compares the version and the list through JceUtil once a null argument has been ruled
		// out.
		return (JceUtil.equals(this.UIVersion, t.UIVersion))
				&& (JceUtil.equals(this.simpleUserInfoV2List,
						t.simpleUserInfoV2List));
	}

	/**
	 * Returns 0 for every instance; the thrown exception is caught immediately and only its stack
	 * trace is printed.
	 */
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false); // impossible
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(UIVersion, 0);
		_os.write(simpleUserInfoV2List, 1);
	}

	public void readFrom(JceInputStream _is) {
		this.setUIVersion(_is.read(UIVersion, 0, true));
		if (null == simpleUserInfoV2ListCache) {
			simpleUserInfoV2ListCache = new ArrayList<byte[]>();
			// The array's one zero byte only marks the element type as byte[] for the decoder.
			byte[] prototype = new byte[1];
			byte zero = (byte) (0);
			prototype[0] = zero;
			simpleUserInfoV2ListCache.add(prototype);
		}
		this.setSimpleUserInfoV2List((ArrayList<byte[]>) _is.read(
				simpleUserInfoV2ListCache, 1, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(UIVersion, "UIVersion");
		_ds.display(simpleUserInfoV2List, "simpleUserInfoV2List");
	}
}
