/*
 * Carries three int values as a JCE struct, each bound to a fixed tag: tnum to 0, ftime to 1 and
 * ltime to 2. writeTo and readFrom use the same tag for each field, so a value written by one
 * instance reads back into another field for field, and equals compares all three.
 */
package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class YunXinStatInfo extends JceStruct implements Cloneable {

	public YunXinStatInfo() {
		setTnum(tnum);
		setFtime(ftime);
		setLtime(ltime);
	}

	public YunXinStatInfo(int tnum, int ftime, int ltime) {
		setTnum(tnum);
		setFtime(ftime);
		setLtime(ltime);
	}

	public String className() {
		return "BELNONOR.YunXinStatInfo";
	}

	public String fullClassName() {
		return "BELNONOR.YunXinStatInfo";
	}

	public int getTnum() {
		return tnum;
	}

	public void setTnum(int tnum) {
		this.tnum = tnum;
	}

	public int getFtime() {
		return ftime;
	}

	public void setFtime(int ftime) {
		this.ftime = ftime;
	}

	public int getLtime() {
		return ltime;
	}

	public void setLtime(int ltime) {
		this.ltime = ltime;
	}

	public boolean equals(Object o) {
		if(o == null)
			return false;
		YunXinStatInfo t = (YunXinStatInfo)o;
		return JceUtil.equals(tnum, t.tnum) && JceUtil.equals(ftime, t.ftime) && JceUtil.equals(ltime, t.ltime);
	}

	/**
	 * Prints a stack trace on every call and returns 0, so all instances share one hash code.
	 */
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		}
		catch(CloneNotSupportedException ex) {
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(tnum, 0);
		_os.write(ftime, 1);
		_os.write(ltime, 2);
	}

	/**
	 * Each read is required and takes the field's present value as its default; changing a tag
	 * here without the matching change in writeTo would put values into the wrong fields.
	 */
	public void readFrom(JceInputStream _is) {
		setTnum(_is.read(tnum, 0, true));
		setFtime(_is.read(ftime, 1, true));
		setLtime(_is.read(ltime, 2, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tnum, "tnum");
		_ds.display(ftime, "ftime");
		_ds.display(ltime, "ltime");
	}

	public int tnum = 0;
	public int ftime = 0;
	public int ltime = 0;
}
