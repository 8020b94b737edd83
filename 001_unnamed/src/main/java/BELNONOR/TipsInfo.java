package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Text of a cloud tip: title, message, tip type and action type.
 */
public final class TipsInfo extends JceStruct implements Cloneable {
	public String className() {
		return "BELNONOR.TipsInfo";
	}
	public String fullClassName() {
		return "BELNONOR.TipsInfo";
	}
	public String title = "";
	public String msg = "";
	public int type = 0;
	public int atype = 0;
	public TipsInfo() {
	}
	public TipsInfo(String title, String msg, int type, int atype) {
		this.title = title;
		this.msg = msg;
		this.type = type;
		this.atype = atype;
	}
	public String getTitle() {
		return this.title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getMsg() {
		return this.msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public int getType() {
		return this.type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public int getAtype() {
		return this.atype;
	}
	public void setAtype(int atype) {
		this.atype = atype;
	}
	public boolean equals(Object o) {
		if (!(o instanceof TipsInfo)) {
			return false;
		}
		TipsInfo t = (TipsInfo) o;
		return (JceUtil.equals(title, t.title)
		&& JceUtil.equals(msg, t.msg)
		&& JceUtil.equals(type, t.type)
		&& JceUtil.equals(atype, t.atype));
	}
	public int hashCode() {
		int h = 17;
		h = 31 * h + JceUtil.hashCode(title);
		h = 31 * h + JceUtil.hashCode(msg);
		h = 31 * h + JceUtil.hashCode(type);
		h = 31 * h + JceUtil.hashCode(atype);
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
		if (null != title) {
			_os.write(title, 0);
		}
		if (null != msg) {
			_os.write(msg, 1);
		}
		_os.write(type, 2);
		_os.write(atype, 3);
	}
	public void readFrom(JceInputStream _is) {
		// Every field is optional: an absent number keeps its current value.
		setTitle(_is.readString(0, false));
		setMsg(_is.readString(1, false));
		setType(_is.read(type, 2, false));
		setAtype(_is.read(atype, 3, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(title, "title");
		_ds.display(msg, "msg");
		_ds.display(type, "type");
		_ds.display(atype, "atype");
	}
}
