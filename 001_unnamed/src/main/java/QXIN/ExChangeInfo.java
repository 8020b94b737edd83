/*
 * Carries an action code with a user record as a JCE struct. writeTo emits action at tag 0 and
 * userInfo at tag 1, readFrom reads both back as required tags, and display prints them by name.
 * Decoding the user record relies on the static cache_userInfo prototype, which is created on the
 * first read and shared by all instances.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ExChangeInfo extends JceStruct implements Cloneable {

	public int action = 0;

	public UserInfo userInfo = null;

	public String className() {
		return "QXIN.ExChangeInfo";
	}

	public String fullClassName() {
		return "QXIN.ExChangeInfo";
	}

	/**
	 * Passes the field initializers, zero and null, through the setters, so a new instance starts
	 * with no user record.
	 */
	public ExChangeInfo() {

		setAction(action);

		setUserInfo(userInfo);

	}
	public ExChangeInfo(int action, UserInfo userInfo) {

		setAction(action);

		setUserInfo(userInfo);

	}
	public int getAction() {
		return action;
	}
	public void setAction(int action) {
		this.action = action;
	}
	public UserInfo getUserInfo() {
		return userInfo;
	}
	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}
	public boolean equals(Object o) {
		if (o == null)
			return false;

		ExChangeInfo t = (ExChangeInfo) o;
		return (JceUtil.equals(this.action, t.action))
				&& (JceUtil.equals(this.userInfo, t.userInfo));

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
		_os.write(action, 0);
		_os.write(userInfo, 1);
	}
	static int cache_action;
	/**
	 * Static prototype shared by every instance; cache_userInfo tells the reader which struct type
	 * to decode at tag 1.
	 */
	static UserInfo cache_userInfo;

	public void readFrom(JceInputStream _is) {

		// The current action value gives the reader the int type, and the true flag marks tag 0 as
		// required.
		setAction(_is.read(action, 0, true));

		if (null == cache_userInfo) {
			cache_userInfo = new UserInfo();
		}
		setUserInfo((UserInfo) _is.read(cache_userInfo, 1, true));

	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(action, "action");
		_ds.display(userInfo, "userInfo");
	}

}
