/*
 * Holds a result code, a myId IdInfo and a list of IdInfo entries, and maps them to JCE tags 0, 1
 * and 2. writeTo writes the three fields in tag order, and readFrom decodes the same tags in the
 * same order with each one marked required. Two static prototype objects are built on the first
 * read; they tell the stream which struct type and which list element type to decode.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * @brief 删除好友返回
 */
public final class SCDelFriendsRet extends JceStruct {

	public String className() {
		return "QXIN.SCDelFriendsRet";
	}

	public int retcode = 0;

	public IdInfo myId = null;

	/**
	 * Entries decoded from tag 2; null on a fresh instance until set or read.
	 */
	public java.util.ArrayList<IdInfo> failedIdList = null;

	public SCDelFriendsRet() {
		setRetcode(this.retcode);
		setMyId(this.myId);
		setFailedIdList(this.failedIdList);
	}

	public SCDelFriendsRet(int retcode, IdInfo myId, java.util.ArrayList<IdInfo> failedIdList) {
		setRetcode(retcode);
		setMyId(myId);
		setFailedIdList(failedIdList);
	}

	public int getRetcode() {
		return this.retcode;
	}

	public void setRetcode(int retcode) {
		this.retcode = retcode;
	}

	public IdInfo getMyId() {
		return this.myId;
	}

	public void setMyId(IdInfo myId) {
		this.myId = myId;
	}

	public java.util.ArrayList<IdInfo> getFailedIdList() {
		return this.failedIdList;
	}

	public void setFailedIdList(java.util.ArrayList<IdInfo> failedIdList) {
		this.failedIdList = failedIdList;
	}

	public boolean equals(Object o) {
		SCDelFriendsRet t = (SCDelFriendsRet) o;
		return (JceUtil.equals(this.retcode, t.retcode) && JceUtil.equals(this.myId, t.myId) && JceUtil
				.equals(this.failedIdList, t.failedIdList));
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
		_os.write(this.retcode, 0);
		_os.write(this.myId, 1);
		_os.write(this.failedIdList, 2);
	}

	/**
	 * Prototypes shared by all instances. cache_myId marks tag 1 as an IdInfo struct, and
	 * cache_failedIdList, once it holds one element, marks tag 2 as a list of IdInfo.
	 */
	static IdInfo cache_myId;
	static java.util.ArrayList<IdInfo> cache_failedIdList;

	public void readFrom(JceInputStream _is) {
		setRetcode(_is.read(this.retcode, 0, true));
		if (cache_myId == null) {
			cache_myId = new IdInfo();
		}
		setMyId((IdInfo) _is.read(cache_myId, 1, true));
		if (cache_failedIdList == null) {
			cache_failedIdList = new java.util.ArrayList<IdInfo>();
			cache_failedIdList.add(new IdInfo());
		}
		setFailedIdList((java.util.ArrayList<IdInfo>) _is.read(cache_failedIdList, 2, true));
	}

	/**
	 * Appends each field and its name to the builder at the given indent level, in the same order
	 * as the tags.
	 */
	public void display(java.lang.StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.retcode, "retcode");
		_ds.display(this.myId, "myId");
		_ds.display(this.failedIdList, "failedIdList");
	}

}
