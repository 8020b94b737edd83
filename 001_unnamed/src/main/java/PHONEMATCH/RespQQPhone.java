/*
 * Pairs a phone value with a qq value as two longs at tags 0 and 1, and is the element type of the
 * list inside RespPhoneMatch. Both fields are read as optional, so an entry that lacks either tag
 * keeps that field's prior value, which is 0 for a newly built element. equals holds only when
 * both numbers match.
 */
package PHONEMATCH;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class RespQQPhone extends JceStruct {

	public RespQQPhone() {
		this.setPhone(phone);
		this.setQq(qq);
	}
	public RespQQPhone(long phone, long qq) {
		this.setPhone(phone);
		this.setQq(qq);
	}

	public long phone = 0;

	public long getPhone() {
		return phone;
	}

	public void setPhone(long phone) {
		this.phone = phone;
	}

	public long qq = 0;

	public long getQq() {
		return qq;
	}

	public void setQq(long qq) {
		this.qq = qq;
	}

	public boolean equals(Object o) {
		RespQQPhone t = (RespQQPhone) o;
		return (JceUtil.equals(this.phone, t.phone)) && (JceUtil.equals(this.qq, t.qq));
	}

	public Object clone() {
		Object o = null;
		try {
			o = (Object) super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.phone, 0);
		_os.write(this.qq, 1);
	}

	/**
	 * Each read takes the current field as the fallback used when its tag is absent, so field
	 * order must stay phone at tag 0, then qq at tag 1.
	 */
	public void readFrom(JceInputStream _is) {
		this.setPhone(_is.read(this.phone, 0, false));
		this.setQq(_is.read(this.qq, 1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.phone, "phone");
		_ds.display(this.qq, "qq");
	}

	public String className() {
		return "PHONEMATCH.RespQQPhone";
	}

}
