/*
 * Carries a result code under JCE tag 0 and an IdInfo under tag 1. writeTo and readFrom handle the
 * two tags in the same order, and both tags are required on read.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * @brief 删除敏感信息返回
 */
public final class SCDelMidInfoRet extends JceStruct {

	public String className() {
		return "QXIN.SCDelMidInfoRet";
	}

	public int retcode = 0;

	public IdInfo myId = null;

	public SCDelMidInfoRet() {
		setRetcode(this.retcode);
		setMyId(this.myId);
	}

	public SCDelMidInfoRet(int retcode, IdInfo myId) {
		setRetcode(retcode);
		setMyId(myId);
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

	public boolean equals(Object o) {
		SCDelMidInfoRet t = (SCDelMidInfoRet) o;
		return (JceUtil.equals(this.retcode, t.retcode) && JceUtil.equals(this.myId, t.myId));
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
	}

	/**
	 * Empty IdInfo created on the first read and shared by all instances. It is passed to the
	 * stream so that tag 1 is decoded as an IdInfo struct.
	 */
	static IdInfo cache_myId;

	public void readFrom(JceInputStream _is) {
		// The current retcode, 0 on a new object, serves only as the type hint for the required
		// tag 0.
		setRetcode(_is.read(this.retcode, 0, true));
		if (cache_myId == null) {
			cache_myId = new IdInfo();
		}
		setMyId((IdInfo) _is.read(cache_myId, 1, true));
	}

	public void display(java.lang.StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.retcode, "retcode");
		_ds.display(this.myId, "myId");
	}

}
