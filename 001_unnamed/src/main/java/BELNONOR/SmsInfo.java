package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * One cloud SMS template: its id, its place in the list and its text.
 */
public final class SmsInfo extends JceStruct implements Cloneable {
	public String className() {
		return "BELNONOR.SmsInfo";
	}
	public String fullClassName() {
		return "BELNONOR.SmsInfo";
	}
	public int seqid = 0;
	public int smsid = 0;
	public String sms = "";
	public SmsInfo() {
	}
	public SmsInfo(int seqid, int smsid, String sms) {
		this.seqid = seqid;
		this.smsid = smsid;
		this.sms = sms;
	}
	public int getSeqid() {
		return this.seqid;
	}
	public void setSeqid(int seqid) {
		this.seqid = seqid;
	}
	public int getSmsid() {
		return this.smsid;
	}
	public void setSmsid(int smsid) {
		this.smsid = smsid;
	}
	public String getSms() {
		return this.sms;
	}
	public void setSms(String sms) {
		this.sms = sms;
	}
	public boolean equals(Object o) {
		if (!(o instanceof SmsInfo)) {
			return false;
		}
		SmsInfo t = (SmsInfo) o;
		return (JceUtil.equals(seqid, t.seqid)
		&& JceUtil.equals(smsid, t.smsid)
		&& JceUtil.equals(sms, t.sms));
	}
	public int hashCode() {
		int h = 17;
		h = 31 * h + JceUtil.hashCode(seqid);
		h = 31 * h + JceUtil.hashCode(smsid);
		h = 31 * h + JceUtil.hashCode(sms);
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
		_os.write(seqid, 0);
		_os.write(smsid, 1);
		if (null != sms) {
			_os.write(sms, 2);
		}
	}
	public void readFrom(JceInputStream _is) {
		// Every field is optional: an absent number keeps its current value.
		setSeqid(_is.read(seqid, 0, false));
		setSmsid(_is.read(smsid, 1, false));
		setSms(_is.readString(2, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(seqid, "seqid");
		_ds.display(smsid, "smsid");
		_ds.display(sms, "sms");
	}
}
