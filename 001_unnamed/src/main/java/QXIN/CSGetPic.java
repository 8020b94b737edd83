/*
 * Holds a file key, a requested scale and a session key, and moves them through JCE under tags 0,
 * 1 and 2. writeTo and readFrom must keep the same tag for each field, and every field is read as
 * required. display lists the three values with their labels.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSGetPic extends JceStruct implements Cloneable {

	/**
	 * 文件key
	 */
	public String fileKey = "";

	/**
	 * 客户端期望的返回尺寸
	 */
	public int picScale = 0;

	/**
	 * 会话key
	 */
	public String sessionKey = "";

	public CSGetPic() {
	}

	public CSGetPic(String fileKey, int picScale, String sessionKey) {
		this.fileKey = fileKey;
		this.picScale = picScale;
		this.sessionKey = sessionKey;
	}

	public String className() {
		return "QXIN.CSGetPic";
	}

	public String fullClassName() {
		return "QXIN.CSGetPic";
	}

	public String getFileKey() {
		return fileKey;
	}

	public void setFileKey(String fileKey) {
		this.fileKey = fileKey;
	}

	public int getPicScale() {
		return picScale;
	}

	public void setPicScale(int picScale) {
		this.picScale = picScale;
	}

	public String getSessionKey() {
		return sessionKey;
	}

	public void setSessionKey(String sessionKey) {
		this.sessionKey = sessionKey;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		// Equal only when all three fields match. An argument of another class makes this cast
		// throw ClassCastException.
		CSGetPic t = (CSGetPic) o;
		return (JceUtil.equals(this.fileKey, t.fileKey)
				&& JceUtil.equals(this.picScale, t.picScale) && JceUtil.equals(
					this.sessionKey, t.sessionKey));
	}

	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // 不可能走到这里！
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Tags 0 to 2 are written in ascending order, the same order in which readFrom consumes
		// them.
		_os.write(fileKey, 0);
		_os.write(picScale, 1);
		_os.write(sessionKey, 2);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		fileKey = _is.readString(0, true);
		// Passing the current picScale selects the int overload of read.
		picScale = _is.read(picScale, 1, true);

		sessionKey = _is.readString(2, true);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(fileKey, "fileKey");
		_ds.display(picScale, "picScale");
		_ds.display(sessionKey, "sessionKey");
	}

}
