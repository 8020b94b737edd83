/*
 * Carries a result code, a text description, a type and a byte array, and converts them to and
 * from JCE form. writeTo emits the four fields under tags 0 to 3. readFrom reads the same tags in
 * the same order, each marked required, so renumbering a tag on one side breaks decoding on the
 * other. equals compares all four fields through JceUtil, and display prints them with their
 * names.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * @brief 验证码验证协议的返回
 */
public final class SCCheckVerifyCodeRet extends JceStruct implements Cloneable {

	public String className() {
		return "QXIN.SCCheckVerifyCodeRet";
	}

	public String fullClassName() {
		return "QXIN.SCCheckVerifyCodeRet";
	}

	/**
	 * Defaults to the RET_DFT entry of RET_CODE until a real value is set or read from tag 0.
	 */
	public int ret = RET_CODE.RET_DFT.value();

	public String desc = "";

	public int type = 0;

	/**
	 * Null until set; after readFrom it holds the bytes decoded from tag 3.
	 */
	public byte[] newPic = null;

	public SCCheckVerifyCodeRet() {
		setRet(this.ret);
		setDesc(this.desc);
		setType(this.type);
		setNewPic(this.newPic);
	}

	public SCCheckVerifyCodeRet(int ret, String desc, int type, byte[] newPic) {
		setRet(ret);
		setDesc(desc);
		setType(type);
		setNewPic(newPic);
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

	public int getType() {
		return this.type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public byte[] getNewPic() {
		return this.newPic;
	}

	public void setNewPic(byte[] newPic) {
		this.newPic = newPic;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		SCCheckVerifyCodeRet t = (SCCheckVerifyCodeRet) o;
		return (JceUtil.equals(this.ret, t.ret) && JceUtil.equals(this.desc, t.desc)
				&& JceUtil.equals(this.type, t.type) && JceUtil
					.equals(this.newPic, t.newPic));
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

	public void writeTo(JceOutputStream _os) {
		_os.write(this.ret, 0);
		_os.write(this.desc, 1);
		_os.write(this.type, 2);
		_os.write(this.newPic, 3);
	}

	/**
	 * Single-byte array made once and shared by all instances; it only tells the stream that tag 3
	 * holds a byte array.
	 */
	static byte[] cache_newPic;

	public void readFrom(JceInputStream _is) {
		setRet(_is.read(this.ret, 0, true));

		// The text field uses readString, while the int fields use the typed read that takes the
		// current value as a type hint.
		setDesc(_is.readString(1, true));

		setType(_is.read(this.type, 2, true));

		if (cache_newPic == null) {
			cache_newPic = new byte[1];
			byte defaultByte = (byte) 0;
			cache_newPic[0] = defaultByte;
		}
		setNewPic(_is.read(cache_newPic, 3, true));
	}

	public void display(java.lang.StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.ret, "ret");
		_ds.display(this.desc, "desc");
		_ds.display(this.type, "type");
		_ds.display(this.newPic, "newPic");
	}
}
