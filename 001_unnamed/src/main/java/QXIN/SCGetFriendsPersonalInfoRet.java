/*
 * Pairs an IdInfo with a list of PersonalInfo records and converts them to and from Jce tags 0 and
 * 1, both required on read. readFrom needs static samples for the nested struct at tag 0 and the
 * list at tag 1. These samples are created on the first call and shared by all later reads. Unlike
 * the sibling classes, it defines no fullClassName or hashCode of its own and does not declare
 * Cloneable itself.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SCGetFriendsPersonalInfoRet extends JceStruct
{
	/**
	 * 自己的id
	
	 **/
	public IdInfo myId = null;

	/**
	 * 请求的好友的资料
	
	 **/
	public ArrayList<PersonalInfo> personalinfos = null;

	public String className() {
		return "QXIN.SCGetFriendsPersonalInfoRet";
	}

	public SCGetFriendsPersonalInfoRet() {
		this.setMyId(this.myId);
		this.setPersonalinfos(this.personalinfos);
	}

	public SCGetFriendsPersonalInfoRet(IdInfo myId,
			ArrayList<PersonalInfo> personalinfos) {
		this.setMyId(myId);
		this.setPersonalinfos(personalinfos);
	}

	/**
	 * Returns false for null; otherwise compares myId and personalinfos through JceUtil.
	 */
	public boolean equals(Object o) {
		if (o == null)
			return false;

		SCGetFriendsPersonalInfoRet t = (SCGetFriendsPersonalInfoRet) o;

		return (JceUtil.equals(this.myId, t.myId) && JceUtil.equals(
				this.personalinfos, t.personalinfos));
	}

	/**
	 * Returns super.clone(), or null if that throws CloneNotSupportedException.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();

		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	/**
	 * Writes both fields without null checks, matching the two required reads in readFrom.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.myId, 0);
		_os.write(this.personalinfos, 1);
	}

	static IdInfo cache_myId;
	static ArrayList<PersonalInfo> cache_personalinfos;

	public void readFrom(JceInputStream _is) {
		// A blank IdInfo used only as a type sample for the nested struct read at tag 0.
		if (null == cache_myId) {
			cache_myId = new IdInfo();
		}
		this.setMyId((IdInfo) _is.read(cache_myId, 0, true));

		// One PersonalInfo in the shared sample list tells the reader the element type for tag 1.
		if (null == cache_personalinfos) {
			cache_personalinfos = new ArrayList<PersonalInfo>();
			PersonalInfo _o = new PersonalInfo();
			cache_personalinfos.add(_o);
		}
		this.setPersonalinfos((ArrayList<PersonalInfo>) _is.read(
				cache_personalinfos, 1, true));

	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.myId, "myId");
		_ds.display(this.personalinfos, "personalinfos");
	}

	public IdInfo getMyId() {
		return this.myId;
	}

	public void setMyId(IdInfo myId_) {
		this.myId = myId_;
	}

	public ArrayList<PersonalInfo> getPersonalinfos() {
		return this.personalinfos;
	}

	public void setPersonalinfos(ArrayList<PersonalInfo> personalinfos_) {
		this.personalinfos = personalinfos_;
	}

}
