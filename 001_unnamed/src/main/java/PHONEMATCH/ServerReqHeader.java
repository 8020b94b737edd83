/*
 * Holds two long identifiers, qq_id and phone_id, at tags 0 and 1, the same layout as RespHeader.
 * The difference lies in readFrom, which marks both tags required, so input lacking either one
 * fails to decode instead of keeping a default. writeTo always emits both values, even when they
 * are 0.
 */
package PHONEMATCH;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ServerReqHeader extends JceStruct {

	public ServerReqHeader() {
		this.setQq_id(qq_id);
		this.setPhone_id(phone_id);
	}
	public ServerReqHeader(long qq_id, long phone_id) {
		this.setQq_id(qq_id);
		this.setPhone_id(phone_id);
	}

	public long qq_id = 0;

	public long getQq_id() {
		return qq_id;
	}

	public void setQq_id(long qq_id) {
		this.qq_id = qq_id;
	}

	public long phone_id = 0;

	public long getPhone_id() {
		return phone_id;
	}

	public void setPhone_id(long phone_id) {
		this.phone_id = phone_id;
	}

	public boolean equals(Object o) {
		ServerReqHeader t = (ServerReqHeader) o;
		return (JceUtil.equals(this.qq_id, t.qq_id))
				&& (JceUtil.equals(this.phone_id, t.phone_id));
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
		_os.write(this.qq_id, 0);
		_os.write(this.phone_id, 1);
	}

	/**
	 * Tag 0 is read before tag 1, the same order writeTo uses, and the true flag makes each field
	 * mandatory.
	 */
	public void readFrom(JceInputStream _is) {
		this.setQq_id(_is.read(this.qq_id, 0, true));
		this.setPhone_id(_is.read(this.phone_id, 1, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.qq_id, "qq_id");
		_ds.display(this.phone_id, "phone_id");
	}

	public String className() {
		return "PHONEMATCH.ServerReqHeader";
	}

}
