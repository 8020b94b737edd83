/*
 * Holds the reply to an SMS verify-code request: a type, an integer result ret and a text desc,
 * under Jce tags 0, 1 and 2. writeTo writes all three, and readFrom reads all three as required,
 * so a payload missing any tag is rejected. display prints the same three fields by name.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 获取短信验证码
 */

public final class SCGetSmsVerifyCodeRet extends JceStruct implements
		Cloneable {

	/**
	 * Defaults to 0 and is read back under tag 0.
	 */
	public int type = 0;

	/**
	 * Defaults to the value of RET_CODE.RET_DFT, not 0.
	 */
	public int ret = RET_CODE.RET_DFT.value();

	public String desc = "";

	public String className() {
		return "QXIN.SCGetSmsVerifyCodeRet";
	}

	public String fullClassName() {
		return "QXIN.SCGetSmsVerifyCodeRet";
	}

	public SCGetSmsVerifyCodeRet() {
		super();
		setType(this.type);
		setRet(this.ret);
		setDesc(this.desc);
	}

	/**
	 * Each field ends up holding its argument; the setter calls only repeat the assignment.
	 */
	public SCGetSmsVerifyCodeRet(int type, int ret, String desc) {
		super();
		this.type = type;
		setType(this.type);
		this.ret = ret;
		setRet(this.ret);
		setDesc(desc);
	}

	public int getType() {
		return this.type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getRet() {
		return this.ret;
	}

	public void setRet(int ret) {
		this.ret = ret;
	}

	public String getDesc() {
		return this.desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	/**
	 * Compares type, ret and desc in that order with JceUtil.equals, stopping at the first field
	 * that differs.
	 */
	public boolean equals(Object o) {
		if (o == null)
			return false;

		SCGetSmsVerifyCodeRet t = (SCGetSmsVerifyCodeRet) o;
		return (JceUtil.equals(this.type, t.type))
				&& (JceUtil.equals(this.ret, t.ret))
				&& (JceUtil.equals(this.desc, t.desc));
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
	 * Tags 0, 1 and 2 must stay in step with readFrom.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.type, 0);
		_os.write(this.ret, 1);
		_os.write(this.desc, 2);
	}

	static int cache_type;

	static int cache_ret;

	/**
	 * Each integer read passes the current field as its default along with the tag; true makes
	 * every tag required.
	 */
	public void readFrom(JceInputStream _is) {
		setType(_is.read(this.type, 0, true));
		setRet(_is.read(this.ret, 1, true));
		setDesc(_is.readString(2, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.type, "type");
		_ds.display(this.ret, "ret");
		_ds.display(this.desc, "desc");
	}


}
