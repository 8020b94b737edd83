/*
 * Packs five fields, condType, qqNo, loginKey, A8key and A8keybin, into a JCE struct under tags 0
 * to 4. Tags 0 to 2 are always written and are read as required. A8key and A8keybin at tags 3 and
 * 4 are written only when non-null and are read as optional, so a stream without them still
 * decodes. readFrom builds a shared one-byte template once to mark tag 4 as a byte array.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSGetRecommend extends JceStruct implements
		Cloneable {

	/**
	 * 表示将什么方式的条件发送给服务端
	 */
	public int condType = 0;

	/**
	 * qq号
	 */
	public long qqNo = 0;

	/**
	 * 登录key
	 */
	public String loginKey = "";

	/**
	 * Optional text key at tag 3; a null value is left out of the output.
	 */
	public String A8key = "";
	/**
	 * 作用同A8key
	 */
	public byte A8keybin[] = null;

	public CSGetRecommend() {
	}

	public CSGetRecommend(int condType, long qqNo, String loginKey,
			String A8key, byte[] A8keybin) {
		this.condType = condType;
		this.qqNo = qqNo;
		this.loginKey = loginKey;
		this.A8key = A8key;
		this.A8keybin = A8keybin;
	}

	public String className() {
		return "QXIN.CSGetRecommend";
	}

	public String fullClassName() {
		return "QXIN.CSGetRecommend";
	}

	public int getCondType() {
		return condType;
	}

	public void setCondType(int condType) {
		this.condType = condType;
	}

	public long getQqNo() {
		return qqNo;
	}

	public void setQqNo(long qqNo) {
		this.qqNo = qqNo;
	}

	public String getLoginKey() {
		return loginKey;
	}

	public void setLoginKey(String loginKey) {
		this.loginKey = loginKey;
	}

	public String getA8key() {
		return A8key;
	}

	public void setA8key(String A8key) {
		this.A8key = A8key;
	}

	public byte[] getA8keybin() {
		return A8keybin;
	}

	public void setA8keybin(byte[] A8keybin) {
		this.A8keybin = A8keybin;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		CSGetRecommend t = (CSGetRecommend) o;
		return (JceUtil.equals(this.condType, t.condType)
				&& JceUtil.equals(this.qqNo, t.qqNo)
				&& JceUtil.equals(this.loginKey, t.loginKey)
				&& JceUtil.equals(this.A8key, t.A8key) && JceUtil.equals(
					this.A8keybin, t.A8keybin));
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
		_os.write(condType, 0);
		_os.write(qqNo, 1);
		_os.write(loginKey, 2);
		// Skipping null keeps the optional tags 3 and 4 out of the stream entirely, which the
		// optional reads in readFrom accept.
		if (A8key != null) {
			_os.write(A8key, 3);
		}
		if (A8keybin != null) {
			_os.write(A8keybin, 4);
		}
	}

	static byte cache_A8keybin[];

	@Override
	public void readFrom(JceInputStream _is) {
		condType = _is.read(condType, 0, true);
		qqNo = _is.read(qqNo, 1, true);
		loginKey = _is.readString(2, true);

		// The false flag marks tag 3 as optional, matching the null check in writeTo.
		A8key = _is.readString(3, false);

		if (null == cache_A8keybin) {
			// Template only; the single zero byte marks the type for the optional read at tag 4.
			cache_A8keybin = new byte[1];
			byte _byte0 = 0;
			cache_A8keybin[0] = _byte0;
		}
		A8keybin = _is.read(cache_A8keybin, 4, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(condType, "condType");
		_ds.display(qqNo, "qqNo");
		_ds.display(loginKey, "loginKey");
		_ds.display(A8key, "A8key");
		_ds.display(A8keybin, "A8keybin");
	}

}
