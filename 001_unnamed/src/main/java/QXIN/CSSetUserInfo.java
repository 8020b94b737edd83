package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Sets the user's own info.
 */
public final class CSSetUserInfo extends JceStruct implements Cloneable {
	static UserInfo cache_userInfo;
	public String className() {
		return "QXIN.CSSetUserInfo";
	}
	public String fullClassName() {
		return "QXIN.CSSetUserInfo";
	}
	public UserInfo userInfo = null;
	public CSSetUserInfo() {
	}
	public CSSetUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}
	public UserInfo getUserInfo() {
		return this.userInfo;
	}
	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}
	public boolean equals(Object o) {
		if (!(o instanceof CSSetUserInfo)) {
			return false;
		}
		CSSetUserInfo t = (CSSetUserInfo) o;
		return (JceUtil.equals(userInfo, t.userInfo));
	}
	public int hashCode() {
		int h = 17;
		h = 31 * h + JceUtil.hashCode(userInfo);
		return h;
	}
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}
		return o;
	}
	public void writeTo(JceOutputStream _os) {
		if (null != userInfo) {
			_os.write(userInfo, 0);
		}
	}
	public void readFrom(JceInputStream _is) {
		// Every field is optional: an absent number keeps its current value.
		if (null == cache_userInfo) {
			cache_userInfo = new UserInfo();
		}
		setUserInfo((UserInfo) _is.read(cache_userInfo, 0, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(userInfo, "userInfo");
	}
}
