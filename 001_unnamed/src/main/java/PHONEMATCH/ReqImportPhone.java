/*
 * Defines a request message that carries a mobile request header and a list of phone numbers as
 * long values, encoded through the JCE tag-based stream. writeTo puts the header at tag 0 and the
 * list at tag 1, and readFrom reads both back as required fields from those same tags, so the two
 * methods must change together. Static prototype objects, shared by all instances, tell the stream
 * which types to decode.
 */
package PHONEMATCH;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class ReqImportPhone extends JceStruct {

	/**
	 * The setters here assign each field its own null initial value, so a default instance holds
	 * neither a header nor a list.
	 */
	public ReqImportPhone() {
		this.setReq_header(req_header);
		this.setV_friend_phone(v_friend_phone);
	}
	public ReqImportPhone(MobileReqHeader req_header, ArrayList<Long> v_friend_phone) {
		this.setReq_header(req_header);
		this.setV_friend_phone(v_friend_phone);
	}

	public MobileReqHeader req_header = null;

	public MobileReqHeader getReq_header() {
		return req_header;
	}

	public void setReq_header(MobileReqHeader req_header) {
		this.req_header = req_header;
	}

	public ArrayList<Long> v_friend_phone = null;

	public ArrayList<Long> getV_friend_phone() {
		return v_friend_phone;
	}

	public void setV_friend_phone(ArrayList<Long> v_friend_phone) {
		this.v_friend_phone = v_friend_phone;
	}

	public boolean equals(Object o) {
		ReqImportPhone t = (ReqImportPhone) o;
		return (JceUtil.equals(this.req_header, t.req_header))
				&& (JceUtil.equals(this.v_friend_phone, t.v_friend_phone));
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
		_os.write(this.req_header, 0);
		_os.write(this.v_friend_phone, 1);
	}

	/**
	 * These are created on the first readFrom call and shared across instances, and they serve
	 * only as type templates for decoding.
	 */
	static MobileReqHeader cacheReqHeader;
	static ArrayList<Long> cacheVFriendPhone;

	public void readFrom(JceInputStream _is) {
		if (null == cacheReqHeader) {
			cacheReqHeader = new MobileReqHeader();
		}
		this.setReq_header((MobileReqHeader) _is.read(cacheReqHeader, 0, true));
		if (null == cacheVFriendPhone) {
			// The single 0L entry gives the stream a sample from which it takes the list's element
			// type.
			cacheVFriendPhone = new ArrayList<Long>();
			long element = 0;
			cacheVFriendPhone.add(element);
		}
		this.setV_friend_phone((ArrayList<Long>) _is.read(cacheVFriendPhone, 1, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.req_header, "req_header");
		_ds.display(this.v_friend_phone, "v_friend_phone");
	}

	public String className() {
		return "PHONEMATCH.ReqImportPhone";
	}

}
