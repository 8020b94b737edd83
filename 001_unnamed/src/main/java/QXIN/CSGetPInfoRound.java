/*
 * Wraps one opaque byte array, pinfoCookie, for JCE transport as a required field under tag 0.
 * writeTo writes it, and readFrom reads it back from the same tag into the field. The static
 * prototype array used by readFrom is made once on the first decode and shared by every instance.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSGetPInfoRound extends JceStruct implements Cloneable {
	public byte[] pinfoCookie = null;

	public String className() {
		return "QXIN.CSGetPInfoRound";
	}

	public String fullClassName() {
		return "QXIN.CSGetPInfoRound";
	}

	public CSGetPInfoRound() {
		setPinfoCookie(this.pinfoCookie);
	}

	public CSGetPInfoRound(byte[] pinfoCookie) {
		setPinfoCookie(pinfoCookie);
	}

	public byte[] getPinfoCookie() {
		return this.pinfoCookie;
	}

	public void setPinfoCookie(byte[] pinfoCookie) {
		this.pinfoCookie = pinfoCookie;
	}

	public boolean equals(Object obj) {
		if (obj == null)
			return false;
		CSGetPInfoRound other = (CSGetPInfoRound) obj;
		return JceUtil.equals(this.pinfoCookie, other.pinfoCookie);
	}

	/**
	 * Returns 0 for all instances after printing the stack trace of an exception it raises and
	 * catches itself.
	 */
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object copy = null;
		try {
			copy = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return copy;
	}

	public void writeTo(JceOutputStream out) {
		out.write(this.pinfoCookie, 0);
	}

	static byte[] cache_pinfoCookie;

	public void readFrom(JceInputStream in) {
		// The one-element zero array tells read to decode a byte array for tag 0; pinfoCookie is
		// set to the array returned.
		if (cache_pinfoCookie == null) {
			cache_pinfoCookie = new byte[1];
			cache_pinfoCookie[0] = 0;
		}
		setPinfoCookie(in.read(cache_pinfoCookie, 0, true));
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer displayer = new JceDisplayer(sb,
				level);
		displayer.display(this.pinfoCookie, "pinfoCookie");
	}
}
