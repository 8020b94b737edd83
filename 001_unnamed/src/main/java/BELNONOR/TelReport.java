package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * A reported call: the number, its start time and talk time (seconds), the call type
 * (1 incoming, 3 missed), the number's tag type, the user action and the client's verdict.
 */
public final class TelReport extends JceStruct implements Cloneable {
	public String className() {
		return "BELNONOR.TelReport";
	}
	public String fullClassName() {
		return "BELNONOR.TelReport";
	}
	public String phonenum = "";
	public int calltime = 0;
	public int talktime = 0;
	public int teltype = 0;
	public int tagtype = 0;
	public int useraction = 0;
	public int clientlogic = 0;
	public TelReport() {
	}
	public TelReport(String phonenum, int calltime, int talktime, int teltype, int tagtype, int useraction, int clientlogic) {
		this.phonenum = phonenum;
		this.calltime = calltime;
		this.talktime = talktime;
		this.teltype = teltype;
		this.tagtype = tagtype;
		this.useraction = useraction;
		this.clientlogic = clientlogic;
	}
	public String getPhonenum() {
		return this.phonenum;
	}
	public void setPhonenum(String phonenum) {
		this.phonenum = phonenum;
	}
	public int getCalltime() {
		return this.calltime;
	}
	public void setCalltime(int calltime) {
		this.calltime = calltime;
	}
	public int getTalktime() {
		return this.talktime;
	}
	public void setTalktime(int talktime) {
		this.talktime = talktime;
	}
	public int getTeltype() {
		return this.teltype;
	}
	public void setTeltype(int teltype) {
		this.teltype = teltype;
	}
	public int getTagtype() {
		return this.tagtype;
	}
	public void setTagtype(int tagtype) {
		this.tagtype = tagtype;
	}
	public int getUseraction() {
		return this.useraction;
	}
	public void setUseraction(int useraction) {
		this.useraction = useraction;
	}
	public int getClientlogic() {
		return this.clientlogic;
	}
	public void setClientlogic(int clientlogic) {
		this.clientlogic = clientlogic;
	}
	public boolean equals(Object o) {
		if (!(o instanceof TelReport)) {
			return false;
		}
		TelReport t = (TelReport) o;
		return (JceUtil.equals(phonenum, t.phonenum)
		&& JceUtil.equals(calltime, t.calltime)
		&& JceUtil.equals(talktime, t.talktime)
		&& JceUtil.equals(teltype, t.teltype)
		&& JceUtil.equals(tagtype, t.tagtype)
		&& JceUtil.equals(useraction, t.useraction)
		&& JceUtil.equals(clientlogic, t.clientlogic));
	}
	public int hashCode() {
		int h = 17;
		h = 31 * h + JceUtil.hashCode(phonenum);
		h = 31 * h + JceUtil.hashCode(calltime);
		h = 31 * h + JceUtil.hashCode(talktime);
		h = 31 * h + JceUtil.hashCode(teltype);
		h = 31 * h + JceUtil.hashCode(tagtype);
		h = 31 * h + JceUtil.hashCode(useraction);
		h = 31 * h + JceUtil.hashCode(clientlogic);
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
		_os.write(calltime, 1);
		_os.write(talktime, 2);
		_os.write(teltype, 3);
		_os.write(tagtype, 4);
		_os.write(useraction, 5);
		_os.write(clientlogic, 6);
	}
	public void readFrom(JceInputStream _is) {
		// Every field is optional: an absent number keeps its current value.
		setPhonenum(_is.readString(0, false));
		setCalltime(_is.read(calltime, 1, false));
		setTalktime(_is.read(talktime, 2, false));
		setTeltype(_is.read(teltype, 3, false));
		setTagtype(_is.read(tagtype, 4, false));
		setUseraction(_is.read(useraction, 5, false));
		setClientlogic(_is.read(clientlogic, 6, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(phonenum, "phonenum");
		_ds.display(calltime, "calltime");
		_ds.display(talktime, "talktime");
		_ds.display(teltype, "teltype");
		_ds.display(tagtype, "tagtype");
		_ds.display(useraction, "useraction");
		_ds.display(clientlogic, "clientlogic");
	}
}
