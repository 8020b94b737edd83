package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * A reported SMS: the sender number, the text, its time (seconds), its tag type and the
 * user's actions on it.
 */
public final class SmsReport extends JceStruct implements Cloneable {
	static ArrayList<UserActionTime> cache_userActions;
	public String className() {
		return "BELNONOR.SmsReport";
	}
	public String fullClassName() {
		return "BELNONOR.SmsReport";
	}
	public String phonenum = "";
	public String sms = "";
	public int smstime = 0;
	public int tagtype = 0;
	public ArrayList<UserActionTime> userActions = null;
	public SmsReport() {
	}
	public SmsReport(String phonenum, String sms, int smstime, int tagtype, ArrayList<UserActionTime> userActions) {
		this.phonenum = phonenum;
		this.sms = sms;
		this.smstime = smstime;
		this.tagtype = tagtype;
		this.userActions = userActions;
	}
	public String getPhonenum() {
		return this.phonenum;
	}
	public void setPhonenum(String phonenum) {
		this.phonenum = phonenum;
	}
	public String getSms() {
		return this.sms;
	}
	public void setSms(String sms) {
		this.sms = sms;
	}
	public int getSmstime() {
		return this.smstime;
	}
	public void setSmstime(int smstime) {
		this.smstime = smstime;
	}
	public int getTagtype() {
		return this.tagtype;
	}
	public void setTagtype(int tagtype) {
		this.tagtype = tagtype;
	}
	public ArrayList<UserActionTime> getUserActions() {
		return this.userActions;
	}
	public void setUserActions(ArrayList<UserActionTime> userActions) {
		this.userActions = userActions;
	}
	public boolean equals(Object o) {
		if (!(o instanceof SmsReport)) {
			return false;
		}
		SmsReport t = (SmsReport) o;
		return (JceUtil.equals(phonenum, t.phonenum)
		&& JceUtil.equals(sms, t.sms)
		&& JceUtil.equals(smstime, t.smstime)
		&& JceUtil.equals(tagtype, t.tagtype)
		&& JceUtil.equals(userActions, t.userActions));
	}
	public int hashCode() {
		int h = 17;
		h = 31 * h + JceUtil.hashCode(phonenum);
		h = 31 * h + JceUtil.hashCode(sms);
		h = 31 * h + JceUtil.hashCode(smstime);
		h = 31 * h + JceUtil.hashCode(tagtype);
		h = 31 * h + JceUtil.hashCode(userActions);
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
		if (null != phonenum) {
			_os.write(phonenum, 0);
		}
		if (null != sms) {
			_os.write(sms, 1);
		}
		_os.write(smstime, 2);
		_os.write(tagtype, 3);
		if (null != userActions) {
			_os.write(userActions, 4);
		}
	}
	@SuppressWarnings("unchecked")
	public void readFrom(JceInputStream _is) {
		// Every field is optional: an absent number keeps its current value.
		setPhonenum(_is.readString(0, false));
		setSms(_is.readString(1, false));
		setSmstime(_is.read(smstime, 2, false));
		setTagtype(_is.read(tagtype, 3, false));
		if (null == cache_userActions) {
			ArrayList<UserActionTime> sample2 = new ArrayList<UserActionTime>();
			sample2.add(new UserActionTime());
			cache_userActions = sample2;
		}
		setUserActions((ArrayList<UserActionTime>) _is.read(cache_userActions, 4, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(phonenum, "phonenum");
		_ds.display(sms, "sms");
		_ds.display(smstime, "smstime");
		_ds.display(tagtype, "tagtype");
		_ds.display(userActions, "userActions");
	}
}
