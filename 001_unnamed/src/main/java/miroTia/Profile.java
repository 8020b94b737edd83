package miroTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class Profile extends JceStruct {

	public long uin = 0L;
	public String realname = "";
	public int sex = 0;
	public String mobile = "";
	public int mobile_flag = 0;
	public String birthday = "";
	public String email = "";

	public Profile() {
		setUin(uin);
		setRealname(realname);
		setSex(sex);
		setMobile(mobile);
		setMobile_flag(mobile_flag);
		setBirthday(birthday);
		setEmail(email);
		setPhone_num(phone_num);
	}

	public Profile(long uin, String realname, int sex, String mobile,
			int mobile_flag, String birthday, String email, String phone_num) {
		setUin(uin);
		setRealname(realname);
		setSex(sex);
		setMobile(mobile);
		setMobile_flag(mobile_flag);
		setBirthday(birthday);
		setEmail(email);
		setPhone_num(phone_num);
	}

	public long getUin() {
		return this.uin;
	}

	public void setUin(long uin) {
		this.uin = uin;
	}

	public String getRealname() {
		return this.realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public int getSex() {
		return this.sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public String getMobile() {
		return this.mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public int getMobile_flag() {
		return this.mobile_flag;
	}

	public void setMobile_flag(int mobile_flag) {
		this.mobile_flag = mobile_flag;
	}

	public String getBirthday() {
		return this.birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getEmail() {
		return this.email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPhone_num() {
		return this.phone_num;
	}

	public void setPhone_num(String phone_num) {
		this.phone_num = phone_num;
	}

	public boolean equals(Object o) {
		Profile t = (Profile) o;
		return (JceUtil.equals(this.uin, t.uin))
				&& (JceUtil.equals(this.realname, t.realname))
				&& (JceUtil.equals(this.sex, t.sex))
				&& (JceUtil.equals(this.mobile, t.mobile))
				&& (JceUtil.equals(this.mobile_flag, t.mobile_flag))
				&& (JceUtil.equals(this.birthday, t.birthday))
				&& (JceUtil.equals(this.email, t.email))
				&& (JceUtil.equals(this.phone_num, t.phone_num));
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
		_os.write(this.uin, 0);
		_os.write(this.realname, 1);
		_os.write(this.sex, 2);
		_os.write(this.mobile, 3);
		_os.write(this.mobile_flag, 4);
		_os.write(this.birthday, 5);
		_os.write(this.email, 6);
		_os.write(this.phone_num, 7);
	}

	public void readFrom(JceInputStream _is) {
		setUin(_is.read(this.uin, 0, true));
		setRealname(_is.readString(1, true));
		setSex(_is.read(this.sex, 2, true));
		setMobile(_is.readString(3, true));
		setMobile_flag(_is.read(this.mobile_flag, 4, true));
		setBirthday(_is.readString(5, true));
		setEmail(_is.readString(6, true));
		setPhone_num(_is.readString(7, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.uin, "uin");
		_ds.display(this.realname, "realname");
		_ds.display(this.sex, "sex");
		_ds.display(this.mobile, "mobile");
		_ds.display(this.mobile_flag, "mobile_flag");
		_ds.display(this.birthday, "birthday");
		_ds.display(this.email, "email");
		_ds.display(this.phone_num, "phone_num");
	}

	public String className() {
		return "miroTia.Profile";
	}

	public String phone_num = "";
}
