/*
 * Holds a count and a list of IdInfo entries and moves them to and from the JCE wire format.
 * writeTo puts openedUserNum under tag 0 and openedUsers under tag 1. readFrom reads both tags
 * back as required fields in the same order, so a tag change on one side must be matched on the
 * other. display prints the same two fields by name, and equals compares both through JceUtil.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * @brief 验证用户是否存在协议返回
 */
public final class SCCheckUserActivedRet extends JceStruct implements Cloneable {

	public String className() {
		return "QXIN.SCCheckUserActivedRet";
	}

	public String fullClassName() {
		return "QXIN.SCCheckUserActivedRet";
	}

	public int openedUserNum = 0;

	/**
	 * Null on a new instance until it is set, or until readFrom replaces it with the list decoded
	 * from tag 1.
	 */
	public java.util.ArrayList<IdInfo> openedUsers = null;

	public SCCheckUserActivedRet() {
		setOpenedUserNum(this.openedUserNum);
		setOpenedUsers(this.openedUsers);
	}

	public SCCheckUserActivedRet(int openedUserNum, java.util.ArrayList<IdInfo> openedUsers) {
		setOpenedUserNum(openedUserNum);
		setOpenedUsers(openedUsers);
	}

	public int getOpenedUserNum() {
		return this.openedUserNum;
	}

	public void setOpenedUserNum(int openedUserNum) {
		this.openedUserNum = openedUserNum;
	}

	public java.util.ArrayList<IdInfo> getOpenedUsers() {
		return this.openedUsers;
	}

	public void setOpenedUsers(java.util.ArrayList<IdInfo> openedUsers) {
		this.openedUsers = openedUsers;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		SCCheckUserActivedRet t = (SCCheckUserActivedRet) o;
		return (JceUtil.equals(this.openedUserNum, t.openedUserNum) && JceUtil
				.equals(this.openedUsers, t.openedUsers));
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
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.openedUserNum, 0);
		_os.write(this.openedUsers, 1);
	}

	/**
	 * Built on the first readFrom and then shared by all instances. Its single empty IdInfo tells
	 * the stream to decode tag 1 as a list of IdInfo; the list's contents are never returned.
	 */
	static java.util.ArrayList<IdInfo> cache_openedUsers;

	public void readFrom(JceInputStream _is) {
		setOpenedUserNum(_is.read(this.openedUserNum, 0, true));
		if (cache_openedUsers == null) {
			cache_openedUsers = new java.util.ArrayList<IdInfo>();
			cache_openedUsers.add(new IdInfo());
		}
		setOpenedUsers((java.util.ArrayList<IdInfo>) _is.read(cache_openedUsers, 1, true));
	}

	public void display(java.lang.StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.openedUserNum, "openedUserNum");
		_ds.display(this.openedUsers, "openedUsers");
	}
}
