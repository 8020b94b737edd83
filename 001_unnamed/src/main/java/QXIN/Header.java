/*
 * Carries the call header as a JCE struct: protocol version, call time, user id, app id, return
 * code and text, and client locale at tags 0 to 6. writeTo emits all seven tags in order, skipping
 * only a null retStr. readFrom requires tags 0 to 2 and treats 3 to 6 as optional, and display
 * prints each field by name. The user id is decoded through the static cache_userId prototype,
 * shared by all instances.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class Header extends JceStruct implements Cloneable {

	/**
	 * 协议版本号，默认为0
	 */
	public short ver = 0;

	/**
	 * 调用时间
	 */
	public long currTime = 0;

	/**
	 * 用户ID
	 */
	public IdInfo userId = null;

	/**
	 * 应用ID
	 */
	public int appId = 0;

	/**
	 * 错误返回码
	 */
	public int retCode = 0;

	/**
	 * 错误字符串
	 */
	public String retStr = "";

	/**
	 * 客户端语言编码
	 */
	public short localeId = 0;

	public String className() {
		return "QXIN.Header";
	}

	public String fullClassName() {
		return "QXIN.Header";
	}

	public Header() {

		setVer(ver);

		setCurrTime(currTime);

		setUserId(userId);

		setAppId(appId);

		setRetCode(retCode);

		setRetStr(retStr);

		setLocaleId(localeId);

	}
	/**
	 * Sets all seven fields through the setters in tag order.
	 */
	public Header(short ver, long currTime, IdInfo userId, int appId,
			int retCode, String retStr, short localeId) {

		setVer(ver);

		setCurrTime(currTime);

		setUserId(userId);

		setAppId(appId);

		setRetCode(retCode);

		setRetStr(retStr);

		setLocaleId(localeId);

	}
	public short getVer() {
		return ver;
	}
	public void setVer(short ver) {
		this.ver = ver;
	}
	public long getCurrTime() {
		return currTime;
	}
	public void setCurrTime(long currTime) {
		this.currTime = currTime;
	}
	public IdInfo getUserId() {
		return userId;
	}
	public void setUserId(IdInfo userId) {
		this.userId = userId;
	}
	public int getAppId() {
		return appId;
	}
	public void setAppId(int appId) {
		this.appId = appId;
	}
	public int getRetCode() {
		return retCode;
	}
	public void setRetCode(int retCode) {
		this.retCode = retCode;
	}
	public String getRetStr() {
		return retStr;
	}
	public void setRetStr(String retStr) {
		this.retStr = retStr;
	}
	public short getLocaleId() {
		return localeId;
	}
	public void setLocaleId(short localeId) {
		this.localeId = localeId;
	}
	/**
	 * Compares all seven fields in order with JceUtil.equals, stopping at the first difference; a
	 * null argument gives false.
	 */
	public boolean equals(Object o) {
		if (o == null)
			return false;

		Header t = (Header) o;
		return (JceUtil.equals(this.ver, t.ver))
				&& (JceUtil.equals(this.currTime, t.currTime))
				&& (JceUtil.equals(this.userId, t.userId))
				&& (JceUtil.equals(this.appId, t.appId))
				&& (JceUtil.equals(this.retCode, t.retCode))
				&& (JceUtil.equals(this.retStr, t.retStr))
				&& (JceUtil.equals(this.localeId, t.localeId));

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
			assert false;
		}

		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(ver, 0);
		_os.write(currTime, 1);
		_os.write(userId, 2);
		_os.write(appId, 3);
		_os.write(retCode, 4);

		// A null retStr is left out of the stream; the reader accepts that because tag 5 is
		// optional.
		if (null != retStr) {
			_os.write(retStr, 5);
		}

		_os.write(localeId, 6);
	}
	static IdInfo cache_userId;

	public void readFrom(JceInputStream _is) {

		setVer(_is.read(ver, 0, true));

		setCurrTime(_is.read(currTime, 1, true));

		// The prototype is created on the first read and then reused for every later Header
		// decoded.
		if (null == cache_userId) {
			cache_userId = new IdInfo();
		}
		setUserId((IdInfo) _is.read(cache_userId, 2, true));

		// Tags 3 to 6 are optional: when one is absent, the current field value passed in is kept,
		// so a header holding only ver, currTime and userId still decodes.
		setAppId(_is.read(appId, 3, false));

		setRetCode(_is.read(retCode, 4, false));

		setRetStr(_is.readString(5, false));

		setLocaleId(_is.read(localeId, 6, false));

	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(ver, "ver");
		_ds.display(currTime, "currTime");
		_ds.display(userId, "userId");
		_ds.display(appId, "appId");
		_ds.display(retCode, "retCode");
		_ds.display(retStr, "retStr");
		_ds.display(localeId, "localeId");
	}

}
