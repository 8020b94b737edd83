/*
 * Carries a response header and a list of RespQQPhone entries, encoded with the header at tag 0
 * and the list at tag 1. writeTo leaves the list out entirely when it is null, and readFrom
 * matches that by reading tag 1 as optional while the header stays required. Static prototypes,
 * built lazily and shared across instances, supply the types the stream needs to decode the nested
 * header and each list entry.
 */
package PHONEMATCH;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class RespPhoneMatch extends JceStruct {

	public RespPhoneMatch() {
		this.setResp_header(resp_header);
		this.setV_phone_qq(v_phone_qq);
	}
	public RespPhoneMatch(RespHeader resp_header, ArrayList<RespQQPhone> v_phone_qq) {
		this.setResp_header(resp_header);
		this.setV_phone_qq(v_phone_qq);
	}

	public RespHeader resp_header = null;

	public RespHeader getResp_header() {
		return resp_header;
	}

	public void setResp_header(RespHeader resp_header) {
		this.resp_header = resp_header;
	}

	public ArrayList<RespQQPhone> v_phone_qq = null;

	public ArrayList<RespQQPhone> getV_phone_qq() {
		return v_phone_qq;
	}

	public void setV_phone_qq(ArrayList<RespQQPhone> v_phone_qq) {
		this.v_phone_qq = v_phone_qq;
	}

	public boolean equals(Object o) {
		RespPhoneMatch t = (RespPhoneMatch) o;
		return (JceUtil.equals(this.resp_header, t.resp_header))
				&& (JceUtil.equals(this.v_phone_qq, t.v_phone_qq));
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
		_os.write(this.resp_header, 0);
		// A null list is omitted rather than written, which works because readFrom reads tag 1 as
		// optional.
		if (null != v_phone_qq) {
			_os.write(this.v_phone_qq, 1);
		}
	}

	static RespHeader cacheRespHeader;
	static ArrayList<RespQQPhone> cacheVPhoneQq;

	public void readFrom(JceInputStream _is) {
		if (null == cacheRespHeader) {
			cacheRespHeader = new RespHeader();
		}
		this.setResp_header((RespHeader) _is.read(cacheRespHeader, 0, true));
		if (null == cacheVPhoneQq) {
			cacheVPhoneQq = new ArrayList<RespQQPhone>();
			// One default RespQQPhone in the template list gives the stream the element type for
			// every entry under tag 1.
			RespQQPhone element = new RespQQPhone();
			cacheVPhoneQq.add(element);
		}
		this.setV_phone_qq((ArrayList<RespQQPhone>) _is.read(cacheVPhoneQq, 1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.resp_header, "resp_header");
		_ds.display(this.v_phone_qq, "v_phone_qq");
	}

	public String className() {
		return "PHONEMATCH.RespPhoneMatch";
	}

}
