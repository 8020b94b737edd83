/*
 * Wraps a list of user records as a single JCE field at tag 0, written by writeTo, read back as
 * required by readFrom and printed by display. The list stays null until it is set or read.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class FriendNotifyInfo extends JceStruct implements Cloneable {

	public ArrayList<UserInfo> userInfos = null;

	public String className() {
		return "QXIN.FriendNotifyInfo";
	}

	public String fullClassName() {
		return "QXIN.FriendNotifyInfo";
	}

	public FriendNotifyInfo() {

		setUserInfos(userInfos);

	}
	public FriendNotifyInfo(ArrayList<UserInfo> userInfos) {

		setUserInfos(userInfos);

	}
	public ArrayList<UserInfo> getUserInfos() {
		return userInfos;
	}
	public void setUserInfos(ArrayList<UserInfo> userInfos) {
		this.userInfos = userInfos;
	}
	public boolean equals(Object o) {
		if (o == null)
			return false;

		FriendNotifyInfo t = (FriendNotifyInfo) o;
		return (JceUtil.equals(this.userInfos, t.userInfos));

	}

	public int hashCode() {
		try {

			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}

		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(userInfos, 0);
	}
	/**
	 * Shared prototype list used only as a type template for decoding; it is built once, lazily,
	 * on the first readFrom.
	 */
	static ArrayList<UserInfo> cache_userInfos;

	public void readFrom(JceInputStream _is) {

		if (null == cache_userInfos) {
			cache_userInfos = new ArrayList<UserInfo>();
			// The single element tells the reader the element type of the list; without it the
			// list contents could not be decoded as user records.
			UserInfo t0 = new UserInfo();
			cache_userInfos.add(t0);
		}
		setUserInfos((ArrayList<UserInfo>) _is.read(cache_userInfos, 0, true));

	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(userInfos, "userInfos");
	}

}
