/*
 * Holds the reply to a friends download: a return code, the caller's own IdInfo and a list of
 * IdInfo friends, and converts it to and from the JCE wire form. writeTo emits the three fields
 * under tags 0, 1 and 2, and readFrom reads them back under the same tags with the required flag
 * set, so the two methods must keep matching tag numbers. readFrom relies on static prototype
 * objects, built once and shared by every instance, to tell the stream what type to decode.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

// 下载好友信息应答
public final class SCGetFriendsRet extends JceStruct {

	/**
	 * Prototype handed to the stream so tag 1 decodes as an IdInfo; created on the first readFrom
	 * and reused by every later call.
	 */
	static IdInfo myIdCache;

	/**
	 * One-element list whose single default IdInfo serves as the type template for the list at tag
	 * 2.
	 */
	static ArrayList<IdInfo> friIdListCache;

	// 返回码

	public int retcode = 0;

	// 我的Id

	public IdInfo myId = null;

	// QQ好友列表（MQ格式）

	public ArrayList<IdInfo> friIdList = null;

	public String className() {
		return "QXIN.SCGetFriendsRet";
	}

	public SCGetFriendsRet() {
		setRetcode(this.retcode);
		setMyId(this.myId);
		setFriIdList(this.friIdList);
	}

	public SCGetFriendsRet(int retcode, IdInfo myId, ArrayList<IdInfo> friIdList) {
		setRetcode(retcode);
		setMyId(myId);
		setFriIdList(friIdList);
	}

	public int getRetcode() {
		return retcode;
	}

	public void setRetcode(int retcode) {
		this.retcode = retcode;
	}

	public IdInfo getMyId() {
		return myId;
	}

	public void setMyId(IdInfo myId) {
		this.myId = myId;
	}

	public ArrayList<IdInfo> getFriIdList() {
		return friIdList;
	}

	public void setFriIdList(ArrayList<IdInfo> friIdList) {
		this.friIdList = friIdList;
	}

	@Override
	public boolean equals(Object o) {
		SCGetFriendsRet t = (SCGetFriendsRet) o;
		return (JceUtil.equals(this.retcode, t.retcode))
				&& (JceUtil.equals(this.myId, t.myId))
				&& (JceUtil.equals(this.friIdList, t.friIdList));
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = (SCGetFriendsRet) super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false); // impossible
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.retcode, 0);
		_os.write(this.myId, 1);
		_os.write(this.friIdList, 2);
	}

	public void readFrom(JceInputStream _is) {
		this.setRetcode(_is.read(this.retcode, 0, true));
		// The prototype is created lazily here, before tag 1 is read, because the stream call
		// takes it as an argument to pick the decoding.
		if (null == myIdCache) {
			myIdCache = new IdInfo();
		}
		this.setMyId((IdInfo) _is.read(myIdCache, 1, true));
		if (null == friIdListCache) {
			friIdListCache = new ArrayList<IdInfo>();
			IdInfo prototype = new IdInfo();
			friIdListCache.add(prototype);
		}
		this.setFriIdList((ArrayList<IdInfo>) _is.read(friIdListCache, 2, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.retcode, "retcode");
		_ds.display(this.myId, "myId");
		_ds.display(this.friIdList, "friIdList");
	}
}
