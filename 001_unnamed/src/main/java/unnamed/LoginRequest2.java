package unnamed;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Request of the third-party account login (servant agjauth, function login): the account,
 * the hex MD5 of the password and the IMEI. The reply is a LoginResult2.
 */
public final class LoginRequest2 extends JceStruct implements Cloneable {
	public String className() {
		return "unnamed.LoginRequest2";
	}
	public String fullClassName() {
		return "unnamed.LoginRequest2";
	}
	public String username = "";
	public String password = "";
	public String imei = "";
	public LoginRequest2() {
	}
	public LoginRequest2(String username, String password, String imei) {
		this.username = username;
		this.password = password;
		this.imei = imei;
	}
	public String getUsername() {
		return this.username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getPassword() {
		return this.password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getImei() {
		return this.imei;
	}
	public void setImei(String imei) {
		this.imei = imei;
	}
	public boolean equals(Object o) {
		if (!(o instanceof LoginRequest2)) {
			return false;
		}
		LoginRequest2 t = (LoginRequest2) o;
		return (JceUtil.equals(username, t.username)
		&& JceUtil.equals(password, t.password)
		&& JceUtil.equals(imei, t.imei));
	}
	public int hashCode() {
		int h = 17;
		h = 31 * h + JceUtil.hashCode(username);
		h = 31 * h + JceUtil.hashCode(password);
		h = 31 * h + JceUtil.hashCode(imei);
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
		if (null != username) {
			_os.write(username, 0);
		}
		if (null != password) {
			_os.write(password, 1);
		}
		if (null != imei) {
			_os.write(imei, 2);
		}
	}
	public void readFrom(JceInputStream _is) {
		// Every field is optional: an absent number keeps its current value.
		setUsername(_is.readString(0, false));
		setPassword(_is.readString(1, false));
		setImei(_is.readString(2, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(username, "username");
		_ds.display(password, "password");
		_ds.display(imei, "imei");
	}
}
