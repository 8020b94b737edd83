/*
 * Holds the reply to a TCP activation-code request as two strings, activeCode and accessNo, under
 * Jce tags 0 and 1. Both tags are always written and read as required strings, so a payload
 * missing either is rejected by the stream. display prints the two fields by name.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 获取tcp连接激活码
 */

public final class SCGetTcpActiveCodeRet extends JceStruct implements
		Cloneable {

	/**
	 * Both strings start empty, so an instance that was never read still writes valid strings at
	 * tags 0 and 1.
	 */
	public String activeCode = "";

	public String accessNo = "";

	public String className() {
		return "QXIN.SCGetTcpActiveCodeRet";
	}

	public String fullClassName() {
		return "QXIN.SCGetTcpActiveCodeRet";
	}

	public SCGetTcpActiveCodeRet() {
		super();
		setActiveCode(this.activeCode);
		setAccessNo(this.accessNo);
	}

	/**
	 * Each argument is assigned directly and again through its setter; the setters only assign, so
	 * the second step changes nothing.
	 */
	public SCGetTcpActiveCodeRet(String activeCode, String accessNo) {
		super();
		this.activeCode = activeCode;
		setActiveCode(this.activeCode);
		this.accessNo = accessNo;
		setAccessNo(this.accessNo);
	}

	public String getActiveCode() {
		return this.activeCode;
	}

	public void setActiveCode(String activeCode) {
		this.activeCode = activeCode;
	}

	public String getAccessNo() {
		return this.accessNo;
	}

	public void setAccessNo(String accessNo) {
		this.accessNo = accessNo;
	}

	/**
	 * Compares activeCode first and then accessNo with JceUtil.equals, stopping at the first field
	 * that differs.
	 */
	public boolean equals(Object o) {
		if (o == null)
			return false;

		SCGetTcpActiveCodeRet t = (SCGetTcpActiveCodeRet) o;
		return (JceUtil.equals(this.activeCode, t.activeCode))
				&& (JceUtil.equals(this.accessNo, t.accessNo));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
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

	/**
	 * Writes activeCode under tag 0 and accessNo under tag 1, the tags readFrom reads.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.activeCode, 0);
		_os.write(this.accessNo, 1);
	}

	/**
	 * readString takes no fallback value, and true makes both tags required.
	 */
	public void readFrom(JceInputStream _is) {
		setActiveCode(_is.readString(0, true));
		setAccessNo(_is.readString(1, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.activeCode, "activeCode");
		_ds.display(this.accessNo, "accessNo");
	}


}
