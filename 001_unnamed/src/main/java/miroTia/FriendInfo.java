package miroTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class FriendInfo extends JceStruct {

	public long uin = 0L;
	public String mobile = "";
	public int mobile_flag = 0;
	public int relation_type = 0;
	public String realname = "";

	public FriendInfo() {
		setUin(uin);
		setMobile(mobile);
		setMobile_flag(mobile_flag);
		setRelation_type(relation_type);
		setRealname(realname);
	}

	public FriendInfo(long uin, String mobile, int mobile_flag,
			int relation_type, String realname) {
		setUin(uin);
		setMobile(mobile);
		setMobile_flag(mobile_flag);
		setRelation_type(relation_type);
		setRealname(realname);
	}

	public long getUin() {
		return this.uin;
	}

	public void setUin(long uin) {
		this.uin = uin;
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

	public int getRelation_type() {
		return this.relation_type;
	}

	public void setRelation_type(int relation_type) {
		this.relation_type = relation_type;
	}

	public String getRealname() {
		return this.realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public boolean equals(Object o) {
		FriendInfo t = (FriendInfo) o;
		return (JceUtil.equals(this.uin, t.uin))
				&& (JceUtil.equals(this.mobile, t.mobile))
				&& (JceUtil.equals(this.mobile_flag, t.mobile_flag))
				&& (JceUtil.equals(this.relation_type, t.relation_type))
				&& (JceUtil.equals(this.realname, t.realname));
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
		_os.write(this.mobile, 1);
		_os.write(this.mobile_flag, 2);
		_os.write(this.relation_type, 3);
		_os.write(this.realname, 4);
	}

	public void readFrom(JceInputStream _is) {
		setUin(_is.read(this.uin, 0, true));
		setMobile(_is.readString(1, true));
		setMobile_flag(_is.read(this.mobile_flag, 2, true));
		setRelation_type(_is.read(this.relation_type, 3, true));
		setRealname(_is.readString(4, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.uin, "uin");
		_ds.display(this.mobile, "mobile");
		_ds.display(this.mobile_flag, "mobile_flag");
		_ds.display(this.relation_type, "relation_type");
		_ds.display(this.realname, "realname");
	}

	public String className() {
		return "miroTia.FriendInfo";
	}
}
