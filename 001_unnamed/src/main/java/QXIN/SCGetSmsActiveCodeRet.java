/*
 * Holds the reply to an SMS activation-code request: an integer result ret and a text desc, under
 * Jce tags 0 and 1. Both tags are written unconditionally and read as required. display prints the
 * two fields by name.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 获取短信激活码
 */

public final class SCGetSmsActiveCodeRet extends JceStruct implements
		Cloneable {

	/**
	 * Defaults to the value of RET_CODE.RET_DFT rather than 0; readFrom passes this current value
	 * along with tag 0.
	 */
	public int ret = RET_CODE.RET_DFT.value();

	public String desc = "";

	public String className() {
		return "QXIN.SCGetSmsActiveCodeRet";
	}

	public String fullClassName() {
		return "QXIN.SCGetSmsActiveCodeRet";
	}

	public SCGetSmsActiveCodeRet() {
		super();
		setRet(this.ret);
		setDesc(this.desc);
	}

	/**
	 * ret is assigned directly and then again through its setter, while desc goes through the
	 * setter only; since the setters only assign, both end the same way.
	 */
	public SCGetSmsActiveCodeRet(int ret, String desc) {
		super();
		this.ret = ret;
		setRet(this.ret);
		setDesc(desc);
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

	public boolean equals(Object o) {
		if (o == null)
			return false;

		SCGetSmsActiveCodeRet t = (SCGetSmsActiveCodeRet) o;
		return (JceUtil.equals(this.ret, t.ret))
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
	 * Writes ret and then desc under tags 0 and 1, the tags readFrom reads back.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.ret, 0);
		_os.write(this.desc, 1);
	}

	static int cache_ret;

	/**
	 * Both tags are required. ret is read with its current value as the default argument, while
	 * readString for desc takes none.
	 */
	public void readFrom(JceInputStream _is) {
		setRet(_is.read(this.ret, 0, true));
		setDesc(_is.readString(1, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.ret, "ret");
		_ds.display(this.desc, "desc");
	}


}
