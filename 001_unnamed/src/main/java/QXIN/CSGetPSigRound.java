/*
 * Wraps one byte array as a JCE struct under tag 0. writeTo writes it, and readFrom reads it back
 * as required, passing a shared one-byte array so the stream knows to decode bytes. The template
 * is built lazily on the first read and shared by all instances.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSGetPSigRound extends JceStruct implements
		Cloneable {

	/**
	 * PSig的cookie
	 */
	public byte cookie[] = null;

	public CSGetPSigRound() {
	}

	public CSGetPSigRound(byte cookie[]) {
		this.cookie = cookie;
	}

	public String className() {
		return "QXIN.CSGetPSigRound";
	}

	public String fullClassName() {
		return "QXIN.CSGetPSigRound";
	}

	public byte[] getCookie() {
		return cookie;
	}

	public void setCookie(byte cookie[]) {
		this.cookie = cookie;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		CSGetPSigRound t = (CSGetPSigRound) o;
		return (JceUtil.equals(this.cookie, t.cookie));
	}

	@Override
	public int hashCode() {
		// Every instance hashes to 0; the exception is thrown and caught here just to print its
		// stack trace on each call.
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
			// Shallow copy, so the clone shares the same cookie array as the original.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // 不可能走到这里！
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(cookie, 0);
	}

	/**
	 * One-byte template, set to 0 on first use; only its type matters for the read.
	 */
	static byte cache_cookie[];

	@Override
	public void readFrom(JceInputStream _is) {
		if (null == cache_cookie) {
			cache_cookie = new byte[1];
			byte _byte0 = 0;
			cache_cookie[0] = _byte0;
		}
		cookie = _is.read(cache_cookie, 0, true);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(cookie, "cookie");
	}

}
